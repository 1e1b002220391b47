/*
 * Runs a rotation of up to three numbered outputs, keeping two switched on and one on standby. A
 * rising edge of in, seen in changed, advances a wrapping stage and switches on the pair that the
 * stage picks. From then on, each execute call watches the trip and status inputs of the running
 * pair and hands a failed output's place to the next output not already on. The running pair, the
 * standby pointer and the feedback deadline are fields shared by these methods. Numbered slots are
 * found by building a name in a shared buffer, not through stored handles.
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

public class LeadLagCycles extends Component
{
  public static int maxState, maxOutput;
  public static int outputPerCycle;
  public static int tripDelay;
  
  public void changed(Slot slot)
  {
    // Runs the base handling first, then reacts only to a change of the slot named by
    // KitConst.str2.
    super.changed(slot);
    if (slot.name == KitConst.str2)
    {
      // start only on a rising edge of "in"
      if ((lastIn != 1) && (this.in != 0))
      {
	// On a rising edge, isStart lets execute work, nextStage moves the stage on, and newStage
	// switches on two outputs and starts the feedback delay.
	isStart = 1;
	nextStage();
	newStage();
      }
      else
      {
	// Any other change of that slot stops execute and turns all three outputs off. This includes a
	// change while lastIn is already 1.
	isStart = 0;
        resetOut();
      }
      lastIn = this.in;
    }
  }
  
  public void execute()
  {
    // Trips are checked before status in each cycle.
    if (isStart != 0)
    {
      checkTrip();
      checkStatus();
    }
  }
  
  public void resetOutput()
  {
    this.setInt(KitConst.slotLeadLagCycles_stage, 0);
    // Turns all outputs off before newStage switches on the pair for the current stage value.
    resetOut();
    newStage();
  }
  
  public void resetOut()
  {
    for (int i=0; i<3; i++)
    {
      setOut(i+1, (byte)0);
    }
  }
  
  public void newStage()
  {
    setOutput();
    delay = getTicks() + statusFeedbackDelay;
  }
  
  public void nextStage()
  {
    // The stage wraps 0, 1, 2, 0. Because _iInit sets it to 2, the first rising edge moves it to
    // 0.
    if (stage == 3-1) this.setInt(KitConst.slotLeadLagCycles_stage, 0);
    else this.setInt(KitConst.slotLeadLagCycles_stage, stage+1);
  }
  
  public void setOutput()
  {
    // Outputs are numbered 1 to 3, and stage picks the first active one. Stage 0 gives active
    // outputs 1 and 2 with standby 3; stage 2 gives 3 and 1 with standby 2. lastStandby is the
    // first active output, which is where setStandby's search stops.
    lastStandby = stage+1;
    activated1 = stage+1;
    activated2 = (activated1 == 3) ? 1 : stage+2;
    standby = (activated2 == 3) ? 1 : activated2+1;
    setOut(activated1, (byte)1);
    setOut(activated2, (byte)1);
    trip1_start = 0;
    trip2_start = 0;
    isTrip1 = 0;
    isTrip2 = 0;
  }
  
  /**
   * Turns offOut off, then walks standby forward through 1 to 3 until it reaches lastStandby,
   * switching on the first output not already on and giving it to active slot 1 or 2. Example
   * after stage 0: output 1 fails, output 3 takes its place and standby moves to 1. If output 2
   * then fails, standby already equals lastStandby, so activated2 becomes -1 and 0 is returned.
   */
  public byte setStandby(int offOut, int activatedSlot)
  {
    if (offOut == -1) return 0;
    setOut(offOut, (byte)0);
    // switch on the next output that is not already running
    while (standby != lastStandby)
    {
      if (getOut(standby) != 1)
      {
        setOut(standby, (byte)1);
        switch (activatedSlot)
        {
          case 1: activated1 = standby; break;
          case 2: activated2 = standby; break;
        }
        if (standby >= 3) standby = 1;
        else standby++;
	delay = getTicks() + statusFeedbackDelay;
        return 1;
      }
      else
      {
        if (standby >= 3) standby = 1;
        else standby++;
      }
    }
    switch (activatedSlot)
    {
      case 1: activated1 = -1; break;
      case 2: activated2 = -1; break;
    }
    return 0;
  }
  
  public void checkStatus()
  {
    // Status is ignored until the deadline set by newStage or by a swap has passed. A missing slot
    // reads as 2, which counts as a failed status.
    if (getTicks() > delay)
    {
      if (activated1 != -1 && (getStatus(activated1) != 1))
      {
	setStandby(activated1, 1);
      }
      if (activated2 != -1 && (getStatus(activated2) != 1))
      {
	setStandby(activated2, 2);
      }
    }
  }
  
  public void checkTrip()
  {
    if (activated1 != -1 && (getTrip(activated1) != 0))
    {
      // A trip must persist: the first sighting sets the timer 5 ticks ahead, and only a later
      // cycle past that time swaps. A failed swap sets activated1 to -1, so the next cycle clears
      // the timer.
      if (trip1_start == 0) trip1_start = getTicks() + 5;
      else if (getTicks() > trip1_start)
      {
        if (setStandby(activated1, 1) != 0) trip1_start = 0;
      }
    }
    else trip1_start = 0;
    if (activated2 != -1 && (getTrip(activated2) != 0))
    {
      if (trip2_start == 0) trip2_start = getTicks() + 5;
      else if (getTicks() > trip2_start)
      {
        if (setStandby(activated2, 2) != 0) trip2_start = 0;
      }
    }
    else trip2_start = 0;
  }
  
  public StrRef subStr(StrRef str, int start, int end)
  { 
    // Copies end-start+1 bytes, so start and end are both included, and then appends a 0
    // terminator. The 0xffff mask reads size as an unsigned 16-bit value.
    clearbuff(strBuf);strBuf.clear();strBuf.copyFromBytes(Str_n.toBytes(str, Sys.context), start, end-start+1); strBuf.bytes[(strBuf.size++) & 0xffff]=0;
    return Buf_n.toStr(strBuf, Sys.context);
  }
  
  public int getTicks()
  {
    // The system tick count divided by 1000000000, as a whole number; the delay and trip timers
    // all use this unit.
    return (int)(Sys_n.ticks(Sys.context) / 1000000000L);
  }
  
  public byte getOut(int i)
  {
    Slot s = getSlot(KitConst.str4, i);
    if (s!=null) return Component_n.getBool(this, s, Sys.context);
    // 2 means no such slot, kept apart from the bool values 0 and 1.
    return 2;
  }
  
  public void setOut(int i, byte out)
  {
    Slot s = getSlot(KitConst.str4, i);
    if (s!=null) this.setBool(s, out);
  }
  
  public byte getStatus(int i)
  {
    Slot s = getSlot(KitConst.str5, i);
    if (s!=null) return Component_n.getBool(this, s, Sys.context);
    return 2;
  }
  
  public byte getTrip(int i)
  {
    Slot s = getSlot(KitConst.str6, i);
    if (s!=null) return Component_n.getBool(this, s, Sys.context);
    return 2;
  }
  
  public Slot getSlot(StrRef name, int id)
  {
    clearbuff(slotBuf);
    slotBuf.clear();
    writebuff(slotBuf, name);
    writebuff(slotBuf, Sys_n.intStr(id, Sys.context));
    // The name is the prefix followed by the decimal id. Without a type the result is null.
    if (type != null) return type.findSlot(Buf_n.toStr(slotBuf, Sys.context));
    return null;
  }
  
  public void writebuff(Buf buf, StrRef name)
  {
    byte[] name_bytes = Str_n.toBytes(name, Sys.context);
    int name_size = Str_n.length(name, Sys.context);
    int offset = ((buf.size & 0xffff) == 0) ? 0 : (buf.size & 0xffff)-1;
    // Dropping the old terminator lets the new text continue the string. Writing "a" and then "1"
    // into an empty buffer leaves "a1" plus a 0, at size 3.
    if ((buf.size & 0xffff) > 0) buf.size--;  // overwrite null termination
    for (int i=0; i<Str_n.length(name, Sys.context); ++i) buf.bytes[(buf.size++) & 0xffff] = Str_n.get(name, i, Sys.context); 
    buf.bytes[(buf.size++) & 0xffff] = (byte)0;      // add null termination
  }
  
  public void clearbuff(Buf buf)
  {
    // Zeroes only the first size bytes and leaves size unchanged, which is why callers follow it
    // with clear().
    int buf_size = buf.size & 0xffff;
    for (int i=0; i<buf_size; ++i) buf.bytes[i] = (byte)0; 
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLeadLagCycles;
    statusFeedbackDelay = 5;
    stage = 2;
    trip1_start = 0;
    trip2_start = 0;
    isTrip1 = 0;
    isTrip2 = 0;
    // Built names must fit these capacities with their terminator: 20 bytes for subStr results and
    // 15 for slot names.
    strBuf._iInit(20);
    slotBuf._iInit(15);
    maxRun = 0;
    delay = 0;
    lastIn = 0;
    isStart = 0;
    // -1 means no output is assigned.
    lastStandby = -1;
    standby = -1;
    activated1 = -1;
    activated2 = -1;
  }
  
  public byte in;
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
  public int stage;
  public int trip1_start;
  public int trip2_start;
  public byte isTrip1;
  public byte isTrip2;
  public Buf strBuf    = new Buf();
  public Buf slotBuf   = new Buf();
  
  public int maxRun;
  public int delay;
  public byte lastIn;          
  public byte isStart;
  public int lastStandby;
  public int standby;
  public int activated1;
  public int activated2;

}
