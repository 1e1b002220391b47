/*
 * Rotates three boolean outputs so that two run while one rests, switching pair every maxRuntime
 * and falling back to standby when feedback fails. A rising in calls newStage, which switches on
 * the pair for the current stage and sets the maxRun and delay deadlines from getTicks. execute
 * then advances stage in the order 0, 1, 2, 0 once maxRun passes, and after delay calls setStandby
 * whenever feedbackOk finds a trip or missing status on the running pair. outputSource reads 1
 * while a pair runs, 0 in standby and 2 when stopped.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LeadLagCycles extends Component
{
  public byte in;
  public long maxRuntime;
  public long feedbackDelay;
  public byte outputSource;
  public byte out1;
  public byte out2;
  public byte out3;
  public byte trip1;
  public byte trip2;
  public byte trip3;
  public byte status1;
  public byte status2;
  public byte status3;
  public int stage;
  /**
   * Absolute deadlines in getTicks units, both set by newStage: maxRun marks the next rotation,
   * delay the start of feedback checks.
   */
  public long maxRun;
  public long delay;    
  public byte lastIn;
  public byte isStart;
  public static int maxState;

  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // Compares by reference, so a match depends on the slot name being the same StrRef object as
    // str0.
    boolean isIn = slot.name == KitConst.str0;
    if(isIn)
    {
      // Only a change from a value other than 1 to a nonzero value starts the cycle; every other
      // change to in stops it and clears all three outputs.
      if(lastIn != 1 && in != 0)
      {
        isStart = 1;
        newStage();
      }
      else
      {
        isStart = 0;
        resetOut();
      }
      lastIn = in;
    }
  }
  
  public void execute()
  { 
    if(isStart != 0)
    {
      // Example: started at 1000 with maxRuntime 300 and feedbackDelay 5, feedback is checked from
      // 1005 on, and at 1300 the stage advances and delay moves to 1305.
      if(getTicks() >= maxRun)
      {
        nextStage();
        newStage();
      }
      
      if(getTicks() >= delay)
      {
        if(feedbackOk() != 1)
        {
          // This repeats on each execute while the pair's feedback stays bad, until the next
          // rotation.
          setStandby();
        }
      }
    }
    else
    {
      setBool(KitConst.slotLeadLagCycles_outputSource, (byte)2);
    }
  }
  
  public void resetOutput()
  {
    setInt(KitConst.slotLeadLagCycles_stage, 0);
    resetOut();
    // newStage runs even when isStart is 0, so out1 and out2 come on and both deadlines restart
    // from now.
    newStage();
  }
  
  public void resetOut()
  {
    setBool(KitConst.slotLeadLagCycles_out1, (byte)0);
    setBool(KitConst.slotLeadLagCycles_out2, (byte)0);
    setBool(KitConst.slotLeadLagCycles_out3, (byte)0);
  }
  
  public void newStage()
  {
    setOut();
    maxRun = getTicks() + maxRuntime;
    delay = getTicks() + feedbackDelay;
  }
  
  public void nextStage()
  {
    // three stages, wrap back to the first after the last
    if(stage == 3 - 1)
    {
      setInt(KitConst.slotLeadLagCycles_stage, 0);
    }
    else
    {
      setInt(KitConst.slotLeadLagCycles_stage, stage + 1);
    }
  }
  
  public void setOut()
  {
    // A stage outside 0 to 2 changes no output but still sets outputSource to 1.
    switch (stage)
    {
      case 0:
        setBool(KitConst.slotLeadLagCycles_out1, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out2, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out3, (byte)0);
        break;
      case 1:
        setBool(KitConst.slotLeadLagCycles_out2, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out3, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out1, (byte)0);
        break;
      case 2:
        setBool(KitConst.slotLeadLagCycles_out3, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out1, (byte)1);
        setBool(KitConst.slotLeadLagCycles_out2, (byte)0);
        break;
    }
    setBool(KitConst.slotLeadLagCycles_outputSource, (byte)1);
  }
  
  public void setStandby()
  {
    // Standby switches off the running pair and switches on the one output that was resting.
    switch (stage)
    {
      case 0:
        setBool(KitConst.slotLeadLagCycles_out1, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out2, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out3, (byte)1);
        break;
      case 1:
        setBool(KitConst.slotLeadLagCycles_out2, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out3, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out1, (byte)1);
        break;
      case 2:
        setBool(KitConst.slotLeadLagCycles_out3, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out1, (byte)0);
        setBool(KitConst.slotLeadLagCycles_out2, (byte)1);
        break;
    }
    setBool(KitConst.slotLeadLagCycles_outputSource, (byte)0);
  }
  
  public byte feedbackOk()
  {
    // A pair is healthy only if neither output has trip equal to 1 and both have a nonzero status;
    // an unknown stage counts as healthy, so it never forces standby.
    switch (stage)
    {
      case 0:              
        return (trip1 != 1 && trip2 != 1 && 
                          status1 != 0 && status2 != 0) ? (byte)1 : (byte)0;         
      case 1:                         
        return (trip2 != 1 && trip3 != 1 && 
                          status2 != 0 && status3 != 0) ? (byte)1 : (byte)0; 
      case 2:              
        return (trip1 != 1 && trip3 != 1 && 
                          status1 != 0 && status3 != 0) ? (byte)1 : (byte)0; 
      default: return (byte)1;
    }
  }
  
  public long getTicks()
  {
    // Divides the platform tick count by 1,000,000,000, for example 2,500,000,000 ticks gives 2;
    // maxRuntime, feedbackDelay and both deadlines use this unit.
    return Sys_n.ticks(Sys.context) / 1000_000_000L;
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeLeadLagCycles;
    // Defaults: rotate every 300 units, wait 5 before checking feedback, and report outputSource 2
    // as stopped.
    maxRuntime = 300L;
    feedbackDelay = 5;
    outputSource = (byte)2;
    stage = 0;
    maxRun = 0;
    delay = 0;
    lastIn = 0;
    isStart = 0;
  }
  
}
