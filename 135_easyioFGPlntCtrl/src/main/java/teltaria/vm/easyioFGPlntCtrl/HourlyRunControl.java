/*
 * Limits a boolean output to runTime minutes in each one-hour window, timed in nanosecond ticks.
 * start and initTimer open a window with the output on. At most every 30 seconds, execute turns
 * the output off once runEndTime passes or enable is not 1, opens a new window after hourEndTime,
 * and publishes minutes run and minutes off. When enable drops, changed banks the unused run time
 * in runTimeRemain, and it spends that time when enable returns.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HourlyRunControl extends Component {
  public byte enable;
  public int runTime;
  public int offTime;
  public byte out;
  public int minsRunLstHr;
  public int minsOffLstHr;
  /**
   * 0 while the window's run is pending; execute sets it to 1 once runEndTime has passed, and the
   * output then stays off until initTimer clears it.
   */
  public byte runTicket;
  public static long long1minute;
  public static long executeTime;
  public long lastExecTime;
  public long deltaTime;
  public long startTime;
  public long runTimeRemain;
  public long hourTime;
  public long hourEndTime;
  public long runEndTime;
  
  public void start() 
  {
    setInt(KitConst.slotHourlyRunControl_offTime, 60-runTime);
    initTimer();
  }
  
  public void execute() 
  {
    // Runs before the 30-second gate, so it runs on every call.
    super.execute();
    long now = Sys_n.ticks(Sys.context); 
    deltaTime =  now - lastExecTime; 
// only evaluate every 30 seconds (ticks are nanoseconds)
    if(deltaTime < 30000000000L) { return; }
    lastExecTime =  now; 

// check to see if comp is enabled. True = nominal run control  
    if((enable ^ 1) != 0)
    {
      setBool(KitConst.slotHourlyRunControl_out, (byte)(0));
      return;
    }

//have we reached the end of the hour?   
    if(checkHourEndTime() != 0) { initTimer(); }

// if not run ticket, check to see if run time has expired and make sure run time remaining is 0.
    if((runTicket ^ 1) != 0)
    {
      if(now > runEndTime)
      {
        setBool(KitConst.slotHourlyRunControl_out, (byte)(0));
        runTicket = (byte)(1);
        runTimeRemain = 0L;
      }
    }
// run time already used up this hour, keep output off
    else
    {
      setBool(KitConst.slotHourlyRunControl_out, (byte)(0));
    }

    // Whole minutes left are truncated: with runTime 15 and 6.5 minutes to runEndTime, this gives
    // 15 - 6 = 9.
    if(out != 0) { setInt(KitConst.slotHourlyRunControl_minsRunLstHr, (int)(runTime-((runEndTime-Sys_n.ticks(Sys.context))/60000000000L))); }
    // Minutes since startTime less minutes run; 20 minutes in with minsRunLstHr at 15 gives 5.
    setInt(KitConst.slotHourlyRunControl_minsOffLstHr, (int)((now-startTime)/60000000000L-minsRunLstHr));
  }
  
  public void changed(Slot slot) 
  {
    if(slot == KitConst.slotHourlyRunControl_enable)
    {
      // Enabling after the hour has passed opens a fresh window instead of resuming the old one.
      if(enable != 0 &&  checkHourEndTime() != 0) { initTimer(); }
      else
      {
        if(enable != 0 && (runTicket ^ 1) != 0) 
        { 
          runEndTime = Sys_n.ticks(Sys.context) + runTimeRemain; 
          setBool(KitConst.slotHourlyRunControl_out, (byte)(1));
        }
        else
        {
          // Example: disabled 5 minutes before runEndTime, runTimeRemain becomes 300000000000, and
          // the next enable sets runEndTime five minutes ahead.
          if((runTicket ^ 1) != 0) { runTimeRemain = runEndTime - Sys_n.ticks(Sys.context); }
          setBool(KitConst.slotHourlyRunControl_out, (byte)(0));
        }
      }
    }
    
    // Only offTime follows runTime here; runEndTime keeps the old length until the next initTimer.
    if(slot == KitConst.slotHourlyRunControl_runTime) { setInt(KitConst.slotHourlyRunControl_offTime, 60 - runTime); }  
    
    super.changed(slot);
  }

  public byte checkHourEndTime() 
  {
    // hourEndTime is 0 after _iInit, so before initTimer any positive tick count reads as hour
    // ended.
    return (byte)(Sys_n.ticks(Sys.context) > hourEndTime ? 1:0);
  }
  
  public void initTimer() 
  {
    runTicket = (byte)(0);
    startTime = Sys_n.ticks(Sys.context);
    hourTime = Sys_n.ticks(Sys.context);
    // one hour and runTime minutes, in nanoseconds
    hourEndTime = hourTime + 3600000000000L;
    // The multiply widens runTime to long, so 15 gives 900000000000 ns without int overflow.
    runEndTime = startTime + (runTime*60000000000L);
    setInt(KitConst.slotHourlyRunControl_offTime, 60-runTime);
    setInt(KitConst.slotHourlyRunControl_minsRunLstHr, 0);
    setInt(KitConst.slotHourlyRunControl_minsOffLstHr, 0);
    setBool(KitConst.slotHourlyRunControl_out, (byte)(1));
  }
  
  public void _iInit() {
    super._iInit();
    super.type = KitConst.typeHourlyRunControl;
    runTime = (byte)(15);
    offTime = (byte)(45);
    lastExecTime = 0L;
    deltaTime = 0L;
    startTime = 0L;
    // 15 minutes in nanoseconds
    runTimeRemain = 900000000000L;
    hourTime = 0L;
    hourEndTime = 0L;
    runEndTime = 0L;
  }
  
}
