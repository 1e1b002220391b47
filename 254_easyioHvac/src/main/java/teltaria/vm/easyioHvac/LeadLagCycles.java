/*
 * Keeps two of three outputs on and the third as a spare. An active output is swapped for the
 * spare when its status input is not on after a feedback delay, or when its trip input stays set
 * for more than five seconds. A rising edge of in advances stage and switches on that stage's
 * pair; any other change of in switches everything off and stops the checks. While started,
 * execute calls checkTrip and then checkStatus, and both hand failures to setStandby. Output,
 * status and trip slots are found by name plus number through getSlot, and times come from
 * getTicks in whole seconds.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LeadLagCycles
  extends Component
{

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////

  public byte in;

  /**
   * Seconds, in getTicks units, that newStage and a successful setStandby wait before checkStatus
   * judges status inputs; _iInit sets it to 5.
   */
  public int statusFeedbackDelay;

  public byte out1;

  public byte out2;

  public byte out3;

  public byte status1;

  public byte status2;

  public byte status3;

  public byte trip1;

  public byte trip2;

  public byte trip3;

  /**
   * Lead index from 0 to 2: stage n switches on output n+1 and the output after it, wrapping from
   * 3 to 1.
   */
  public int stage;

//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public int trip1_start;
  public int trip2_start;
  public byte isTrip1;
  public byte isTrip2;
  public Buf strBuf = new Buf();
  public Buf slotBuf = new Buf();
  public int maxRun;
  /**
   * Absolute second after which checkStatus acts, set to the current second plus
   * statusFeedbackDelay.
   */
  public int delay;
  public byte lastIn;
  public byte isStart;
  /**
   * Set to the first active output when a stage starts; the standby search stops on reaching it,
   * so only outputs outside the starting pair are offered as spares.
   */
  public int lastStandby;
  public int standby;
  /**
   * Numbers of the outputs in use, or -1 when there is none; checkTrip and checkStatus skip a -1
   * entry.
   */
  public int activated1;
  public int activated2;
  public static int maxState;
  public static int maxOutput;
  public static int outputPerCycle;
  public static int tripDelay;

//////////////////////////////////////////////////////////////////////////
// Methods
//////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// Method: changed
////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);

    if(slot.name == KitConst.strIn)
    {
      // start on a rising edge of "in", otherwise stop
      if (lastIn != 1 && in != 0)
      {
        // nextStage runs before newStage, so each start rotates the lead: from the initial stage
        // 2, the first start wraps to 0 and switches on out1 and out2.
        isStart = 1;
        nextStage();
        newStage();
      }
      else
      {
        // With isStart cleared, execute does no trip or status checks until the next rising edge.
        isStart = 0;
        resetOut();
      }
      lastIn = in;

    }
  }

////////////////////////////////////////////////////////////////
// Method: execute
////////////////////////////////////////////////////////////////

  public void execute()
  {
    // Both checks only run after a start has set up an active pair.
    if (isStart != 0)
    {
          checkTrip();
      checkStatus();
    }
  }

////////////////////////////////////////////////////////////////
// Method: resetOutput
////////////////////////////////////////////////////////////////

  public void resetOutput()
  {
    // Restarts at stage 0 without advancing and without looking at isStart, so out1 and out2 are
    // switched on whether or not the component was started.
    super.setInt(KitConst.slotLeadLagCycles_stage,0);
    resetOut();
    newStage();
  }

////////////////////////////////////////////////////////////////
// Method: resetOut
////////////////////////////////////////////////////////////////

  public void resetOut()
  {
    // Outputs are numbered 1 to 3, hence i + 1.
    for(int i = 0; i < 3; i++) setOut(i + 1, (byte) 0);
  }

////////////////////////////////////////////////////////////////
// Method: newStage
////////////////////////////////////////////////////////////////

  public void newStage()
  {
    setOutput();
    // Gives the newly switched outputs statusFeedbackDelay seconds to report status before
    // checkStatus may replace them.
    delay = getTicks() + statusFeedbackDelay;
  }

////////////////////////////////////////////////////////////////
// Method: nextStage
////////////////////////////////////////////////////////////////

  public void nextStage()
  {
    if(stage == 3 - 1)
    {
      super.setInt(KitConst.slotLeadLagCycles_stage,0);
    }
    else
    {
      super.setInt(KitConst.slotLeadLagCycles_stage,stage + 1);
    }
  }

////////////////////////////////////////////////////////////////
// Method: setOutput
////////////////////////////////////////////////////////////////

  public void setOutput()
  {
    // Example for stage 1: lastStandby 2, activated1 2, activated2 3, standby 1, so out2 and out3
    // go on and out1 is the spare.
    lastStandby = stage + 1;
    activated1 = stage + 1;
    if(activated1 == 3) activated2 = 1;
    else activated2 = stage + 2;

    if(activated2 == 3) standby = 1;
    else standby = activated2 + 1;

    setOut(activated1, (byte) 1);
    setOut(activated2, (byte) 1);
    // The trip timers belonged to the previously active outputs, so they are cleared here.
    trip1_start = 0;
    trip2_start = 0;
    isTrip1 = 0;
    isTrip2 = 0;
  }

////////////////////////////////////////////////////////////////
// Method: setStandby
////////////////////////////////////////////////////////////////

    // switches off oldOutput and turns on the next free standby output;
    // returns 1 if one was found
    public byte setStandby(int oldOutput,int which)
    {
      // -1 means that member of the pair is already gone, so nothing is switched.
      if(oldOutput == -1) return 0;
      setOut(oldOutput, (byte) 0);
      // Walks forward from standby, wrapping 3 to 1, until it reaches lastStandby. Example after
      // stage 0 (active 1 and 2, standby 3, lastStandby 1): a failing out1 is replaced by out3 and
      // standby wraps to 1, so a later failing out2 finds no spare and activated2 becomes -1.
      while (standby != lastStandby)
      {
            // getOut gives 0, or 2 for a missing slot, for an output that is not on, and either
            // value counts as free.
            if(getOut(standby) != 1)
            {
                setOut(standby, (byte) 1);
                switch (which)
            {
            case 1:
                    activated1 = standby;
            break;

            case 2:
            activated2 = standby;
            break;

            }
          if(standby >= 3) standby = 1;
          else standby++;
            // Restarts the feedback wait so the replacement gets statusFeedbackDelay seconds
            // before checkStatus judges it.
            delay = getTicks() + statusFeedbackDelay;
            return 1;
            }
          else if(standby >= 3) standby = 1;
          else standby++;
      }
          // No spare was found; setting the member to -1 stops further trip and status checks on
          // it.
          switch (which)
        {
        case 1:
          activated1 = -1;
        break;

        case 2:
        activated2 = -1;
        break;
      }
      return 0;
    }

////////////////////////////////////////////////////////////////
// Method: checkStatus
////////////////////////////////////////////////////////////////

    public void checkStatus()
    {
      // A status other than 1, including 2 for a missing slot, counts as failed once the delay has
      // passed.
      if(getTicks() > delay)
      {
      if(activated1 != -1 && getStatus(activated1) != 1) setStandby(activated1,1);
        if(activated2 != -1 && getStatus(activated2) != 1) setStandby(activated2,2);
      }
    }

////////////////////////////////////////////////////////////////
// Method: checkTrip
////////////////////////////////////////////////////////////////

    public void checkTrip()
    {
    // A trip value other than 0, including 2 for a missing slot, counts as tripped.
    if(activated1 != -1 && getTrip(activated1) != 0)
    {
      // 0 means no timer is running. Because the test is strictly greater, a trip first seen at
      // second t is acted on from second t+6.
      if(trip1_start == 0) trip1_start = getTicks() + 5;
      else if(getTicks() > trip1_start)
    {
           // If no spare is found, trip1_start stays set, but setStandby has made activated1 -1,
           // so the next call takes the else branch and clears it.
           if(setStandby(activated1,1) != 0) trip1_start = 0;
        }
    }
        else { trip1_start = 0; }

      // Same rule for the second active output, with its own timer.
      if(activated2 != -1 && getTrip(activated2) != 0)
    {
      if(trip2_start == 0) trip2_start = getTicks() + 5;
      else if(getTicks() > trip2_start)
    {
        if(setStandby(activated2,2) != 0) trip2_start = 0;
        }
    }
        else { trip2_start = 0; }
    }

////////////////////////////////////////////////////////////////
// Method: subStr
////////////////////////////////////////////////////////////////

    public StrRef subStr(StrRef str, int startIndex, int endIndex)
    {
        // clearbuff zeroes bytes only up to the current size, so it runs before clear.
        clearbuff(strBuf);

        strBuf.clear();
        // The range includes endIndex: for the string status with startIndex 1 and endIndex 3,
        // three bytes, tat, are copied.
        strBuf.copyFromBytes(
          Str_n.toBytes(str,Sys.context), startIndex,
          endIndex - startIndex + 1);
        Buf b = strBuf;
        // Appends the 0 terminator after the copied bytes.
        strBuf.bytes[b.size++ - 0] = (byte)0;            
        return Buf_n.toStr(strBuf,Sys.context);
    }

////////////////////////////////////////////////////////////////
// Method: getTicks
////////////////////////////////////////////////////////////////

    // ticks are nanoseconds, result is in seconds
    public int getTicks()
    {
    // Integer division drops the fraction, so every timer comparison works in whole seconds.
    return (int) (Sys_n.ticks(Sys.context) / 1000000000L);
    }

////////////////////////////////////////////////////////////////
// Method: getOut
////////////////////////////////////////////////////////////////

    public byte getOut(int num)
    {
      Slot s = getSlot(KitConst.strOut,num);
      if(s != null)
      return Component_n.getBool(this, s,Sys.context);
      // 2 marks a missing slot, distinct from 0 and 1; setStandby tests for a value other than 1,
      // so a missing output counts as free.
      return (byte) 2;
  }

////////////////////////////////////////////////////////////////
// Method: setOut
////////////////////////////////////////////////////////////////

    public void setOut(int num, byte input)
    {
      Slot s = getSlot(KitConst.strOut,num);
      // A missing slot is skipped without any effect.
      if(s != null)
      super.setBool(s,input);
  }

////////////////////////////////////////////////////////////////
// Method: getStatus
////////////////////////////////////////////////////////////////

    public byte getStatus(int num)
    {
    ((OutStream) Sys.out).print(KitConst.strStatusNum).printInt(num).nl();
        // A missing slot gives 2, which checkStatus treats as failed.
        Slot s = getSlot(KitConst.strStatus,num);
        if(s != null)
        return Component_n.getBool(this, s,Sys.context);
        return (byte) 2;
    }

////////////////////////////////////////////////////////////////
// Method: getTrip
////////////////////////////////////////////////////////////////

    public byte getTrip(int num)
    {
        // A missing slot gives 2, which checkTrip treats as tripped because it tests for a value
        // other than 0.
        Slot s = getSlot(KitConst.strTrip,num);
        if(s != null)
        return Component_n.getBool(this, s,Sys.context);
        return (byte) 2;
    }

////////////////////////////////////////////////////////////////
// Method: getSlot
////////////////////////////////////////////////////////////////

    // looks up the slot named name + num, e.g. "out1"
    public Slot getSlot(StrRef name, int num)
    {
    // Builds the name followed by the decimal number into the shared slotBuf, so the result must
    // be used before the next getSlot call.
    clearbuff(slotBuf);
    slotBuf.clear();
        writebuff(slotBuf,name);
        writebuff(slotBuf,Sys_n.intStr(num,Sys.context));
        // Returns null when type is unset or has no slot with that name.
        if(type != null)
        return type.findSlot(Buf_n.toStr(slotBuf,Sys.context));
        return null;
    }

////////////////////////////////////////////////////////////////
// Method: writebuff
////////////////////////////////////////////////////////////////

    // appends str to buff, keeping the buffer null terminated
    public void writebuff(Buf buff, StrRef str)
    {
    Str_n.toBytes(str,Sys.context);
    int strLen = (int) Str_n.length(str,Sys.context);
        // Steps back over the existing terminator so the new text overwrites it: writing out and
        // then 2 leaves o, u, t, 2 and a single 0.
        int toLen = buff.size ==0?0:buff.size-1;

    if(buff.size > 0) buff.size -= 1;
        for(int i =0; i < Str_n.length(str,Sys.context); i++)
    {
            buff.bytes[buff.size++ - 0] = (byte) Str_n.get(str,i,Sys.context);
        }
        buff.bytes[buff.size++ - 0] = (byte) 0;
    }

////////////////////////////////////////////////////////////////
// Method: clearbuff
////////////////////////////////////////////////////////////////

    public void clearbuff(Buf buff)
    {
    // Only bytes below size are zeroed; bytes past it keep their old values.
    for(int i =0; i < buff.size; i++)
    {
            buff.bytes[i] = (byte) 0;
        }
    }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeLeadLagCycles;
    statusFeedbackDelay = 5;
    // Starting at 2 makes the first start wrap to stage 0.
    stage = 2;
    trip1_start = 0;
    trip2_start = 0;
    isTrip1 = 0;
    isTrip2 = 0;
    strBuf._iInit(20);
    slotBuf._iInit(15);
    maxRun = 0;
    delay = 0;
    lastIn = 0;
    isStart = 0;
    // -1 means no stage has been set up, so the checks and setStandby do nothing before the first
    // start or resetOutput.
    lastStandby = -1;
    standby = -1;
    activated1 = -1;
    activated2 = -1;
  }

}
