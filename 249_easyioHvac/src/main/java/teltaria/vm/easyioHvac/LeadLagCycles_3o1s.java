/*
 * Rotates which of three outputs runs each time the watched input turns on, and fails over to the
 * next output when the running one trips or gives no status feedback. changed() handles the slot
 * named by KitConst.str2: a rising edge advances stage and switches on output stage+1, and any
 * other change clears all outputs. While started, execute() runs checkTrip() and then
 * checkStatus() each cycle. Outputs, statuses and trips are found by slot names built from a
 * KitConst prefix plus a number. Times are whole seconds from system ticks.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LeadLagCycles_3o1s
  extends Component
{

  public LeadLagCycles_3o1s() { }

  public byte in;
  public int numOfOut;
  public int statusFeedbackDelay;
  public int tripDelay;

  public byte out1;
  public byte out2;
  public byte out3;

  public byte status1;
  public byte status2;
  public byte status3;

  public byte trip1;
  public byte trip2;
  public byte trip3;

  public int stage;

  public int trip1_start;

  public byte isTrip1;

  public Buf strBuf = new Buf();
  public Buf slotBuf = new Buf();

  public int maxRun;
  public int delay;
  public byte lastIn;
  public byte isStart;
  public int lastStandby;
  public int standby;
  public int activated1;

  public static int maxState;
  public static int maxOutput;
  public static int outputPerCycle;

//////////////////////////////////////////////////////////////////////////
// Runtime
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {

    super.changed(slot);

    if(slot.name == KitConst.str2)
    {

      // Only an off-to-on edge starts a cycle; a change that leaves the input on, as well as
      // turning it off, takes the else branch and clears every output.
      if(lastIn != 1 && in != 0)
      {
        isStart = 1;
        nextStage();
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
      checkTrip();
      checkStatus();
    }
  }

  public void resetOutput()
  {
    // Goes straight to stage 0, so if the input is on, output 1 is switched on without going
    // through nextStage().
    setInt(KitConst.slotLeadLagCycles_3o1s_stage,0);
    resetOut();
    if(in != 0) newStage();
  }

//////////////////////////////////////////////////////////////////////////
// Operation
//////////////////////////////////////////////////////////////////////////

  public void resetOut()
  {
    for(int i = 0; i < 3; ++i)
    {
      setOut(i+1,(byte)0);
    }
  }

  public void newStage()
  {
    setOutput();
    delay = getTicks()+statusFeedbackDelay;
  }

  public void nextStage()
  {
    // Stage wraps to 0 after the last output, so with numOfOut 3 the stages run 0, 1, 2, 0 and so
    // on.
    if(stage >= (numOfOut-1))
    {
      setInt(KitConst.slotLeadLagCycles_3o1s_stage,0);
      return;
    }
    else
    {
      setInt(KitConst.slotLeadLagCycles_3o1s_stage,stage+1);
      return;
    }

  }

  public void setOutput()
  {
    activated1 = stage+1;
    // Standby is the output after the active one, wrapping: active 3 gives standby 1, active 1
    // gives standby 2.
    standby = (activated1 == numOfOut) ? 1 : activated1+1;

    setOut(activated1,(byte)1);
    trip1_start = 0;
    isTrip1 = 0;

  }

  public byte setStandby(int tripped,int fbc)
  {
    if(tripped == -1) return (byte)0;
    // Switches off the failed output, then switches on the standby unless it already reads 1; a
    // missing slot reads 2, so the switch-on is still attempted.
    setOut(tripped,(byte)0);

    if(getOut(standby) != 1)
    {
      setOut(standby,(byte)1);
      activated1 = standby;
      standby = (standby >= numOfOut) ? 1 : standby+1;
      // Restarts the feedback wait so the new output has statusFeedbackDelay seconds to report
      // before checkStatus() judges it.
      delay = getTicks()+statusFeedbackDelay;
      return (byte)1;
    }
    return (byte)0;
  }

  public void checkStatus()
  {
    // With statusFeedbackDelay 5 and a start at second 100, status is first judged at second 106.
    if(getTicks() > delay)
    {
      if((activated1 != -1) && getStatus(activated1) != 1) setStandby(activated1,1);
    }
  }

  public void checkTrip()
  {
    if((activated1 != -1) && getTrip(activated1) != 0)
    {
      // Zero means no trip timer is running; the first trip seen arms it tripDelay seconds ahead,
      // and failover only happens if the trip is still set after that.
      if(trip1_start == (int)0)
      {
        trip1_start = getTicks()+tripDelay;
      }
      else if(getTicks() > trip1_start)
      {
        if(setStandby(activated1,1) != 0) trip1_start = 0;
      }
    }
    else
    {
      // A cleared trip disarms the timer, so a later trip waits the full tripDelay again.
      trip1_start = 0;
    }
  }

//////////////////////////////////////////////////////////////////////////
// Utilities
//////////////////////////////////////////////////////////////////////////

  public StrRef subStr(StrRef string,int st,int end)
  {
    clearbuff(strBuf);
    strBuf.clear();
    // Copies bytes st through end inclusive and appends a null, so st 2 and end 4 copy three
    // bytes.
    strBuf.copyFromBytes(Str_n.toBytes(string,Sys.context),st,(end-st)+1);strBuf.bytes[strBuf.size++]=0;
    return Buf_n.toStr(strBuf,Sys.context);
  }

  // system ticks in seconds
  public int getTicks()
  {
    // Ticks are in nanoseconds; integer division drops the fraction of a second.
    return (int)(Sys_n.ticks(Sys.context)/1000000000L);
  }

  public byte getOut(int port)
  {
    Slot slot = getSlot(KitConst.str3,port);
    if(slot != null)
    {
      return Component_n.getBool(this,slot,Sys.context);
    }
    // 2 marks a missing slot, apart from the boolean values 0 and 1.
    return 2;
  }

  public void setOut(int port,byte state)
  {
    Slot slot = getSlot(KitConst.str3,port);
    if(slot != null)
    {
      setBool(slot,state);
    }
  }

  public byte getStatus(int feedback)
  {
    Slot slot = getSlot(KitConst.str4,feedback);
    if(slot != null)
    {
      return Component_n.getBool(this,slot,Sys.context);
    }
    return 2;
  }

  public byte getTrip(int feedback)
  {
    Slot slot = getSlot(KitConst.str5,feedback);
    if(slot != null)
    {
      return Component_n.getBool(this,slot,Sys.context);
    }
    return 2;
  }

  // finds the slot named by item followed by num
  public Slot getSlot(final StrRef item,int num)
  {
    // Builds the item text followed by num in decimal, null-terminated; without a type no slot can
    // be found.
    clearbuff(slotBuf);
    slotBuf.clear();
    writebuff(slotBuf,item);
    writebuff(slotBuf,Sys_n.intStr(num,Sys.context));

    if(type != null)
    {
      return type.findSlot(
                     Buf_n.toStr(slotBuf,Sys.context));

    }
    return null;
  }

  // appends item over the trailing null terminator and terminates again
  public void writebuff(final Buf str,final StrRef item)
  {
    final byte[] itemBytes = Str_n.toBytes(item,Sys.context);
    final int itemLen = Str_n.length(item,Sys.context);
    // Writing starts over the old terminator so successive appends join into one string.
    final int startPos = str.size == 0 ? 0 : str.size-1;

    if (str.size > 0)
      --str.size;

    for (int i = 0; i < Str_n.length(item,Sys.context); ++i)
      str.bytes[str.size++] = (byte) Str_n.get(item,i,Sys.context);


    str.bytes[str.size++] = 0;
  }

  public void clearbuff(final Buf str)
  {
    for (int i = 0; i < str.size; ++i)
        str.bytes[i] = (byte) 0;
  }

//////////////////////////////////////////////////////////////////////////
// Lifecycle
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLeadLagCycles_3o1s;

    this.numOfOut = 3;
    this.statusFeedbackDelay = 5;
    this.tripDelay = 5;

    this.trip1_start = 0;

    this.isTrip1 = 0;

    // Starting at the last stage makes the first rising edge wrap to stage 0 and run output 1.
    this.stage = 2;

    this.strBuf._iInit(20);
    this.slotBuf._iInit(15);

    this.maxRun = 0;
    this.delay = 0;
    this.lastIn = 0;
    this.isStart = 0;
    // -1 means no output is active or on standby; checkTrip() and checkStatus() skip their work on
    // it.
    this.lastStandby = -1;
    this.standby = -1;
    this.activated1 = -1;
    return;
  }
}
