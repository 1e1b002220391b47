/*
 * Maps the input through a lookup table of up to 32 (in, value) rows by piecewise-linear
 * interpolation and writes the result to out. Rows left at the NaN defaults from _iInit are
 * skipped, so an empty table yields NaN. After start, no output is written until the tick count
 * passes delayTimer. execute then computes it once and clears onStart, and from then on changed
 * recomputes it whenever any slot other than out changes. Row slots are found by building names
 * such as "in7" in a static buffer that all instances share.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class GenericTable32
  extends Component
{
  public float in;
  public float out;
  public float in1;
  public float value1;
  public float in2;
  public float value2;
  public float in3;
  public float value3;
  public float in4;
  public float value4;
  public float in5;
  public float value5;
  public float in6;
  public float value6;
  public float in7;
  public float value7;
  public float in8;
  public float value8;
  public float in9;
  public float value9;
  public float in10;
  public float value10;
  public float in11;
  public float value11;
  public float in12;
  public float value12;
  public float in13;
  public float value13;
  public float in14;
  public float value14;
  public float in15;
  public float value15;
  public float in16;
  public float value16;
  public float in17;
  public float value17;
  public float in18;
  public float value18;
  public float in19;
  public float value19;
  public float in20;
  public float value20;
  public float in21;
  public float value21;
  public float in22;
  public float value22;
  public float in23;
  public float value23;
  public float in24;
  public float value24;
  public float in25;
  public float value25;
  public float in26;
  public float value26;
  public float in27;
  public float value27;
  public float in28;
  public float value28;
  public float in29;
  public float value29;
  public float in30;
  public float value30;
  public float in31;
  public float value31;
  public float in32;
  public float value32;
  /**
   * Tick count after which the first output may be computed; start sets it to the current ticks
   * plus 5,000,000,000.
   */
  public long delayTimer;
  /**
   * Nonzero while output is held back; set by both _iInit and start, and cleared only in execute.
   */
  public byte onStart;
  public static int maxSlot;
  /**
   * Static, so one name buffer serves every instance; slotName writes into bufSlotName, and both
   * must be bound by _sInit before findProp runs.
   */
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  
  public void start()
  {
    this.onStart = 1;
    this.delayTimer = (Sys_n.ticks(Sys.context) + 5000L * 1000000L);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // A result of 0 means the names differ (findProp treats nonzero as a match), so this branch
    // runs for every slot except out, and a change to out itself never recomputes out.
    if (Str_n.equals(slot.name, KitConst.str10, Sys.context) == 0)
    {
      // Input changes during the start delay are ignored; the first output always comes from
      // execute.
      if (this.onStart != 0) {
        return;
      }
      float inval = this.in;
      this.setFloat(KitConst.slotGenericTable32_out, getGenericOutput(inval));
    }
  }
  
  public void execute()
  {
    float inval = this.in;
    if (this.onStart != 0)
    {
      byte inRange = 0;
      if (Sys_n.ticks(Sys.context) > this.delayTimer) {
        inRange = 1;
      } else {
        inRange = 0;
      }
      // execute only does work during the start delay; once onStart is cleared, later outputs come
      // only from changed.
      if (inRange != 0)
      {
        this.onStart = 0;
        this.setFloat(KitConst.slotGenericTable32_out, getGenericOutput(inval));
      }
    }
  }
  
  // Walks consecutive defined (in, value) pairs and interpolates linearly;
  // the first and last pair also extrapolate outwards.
  public float getGenericOutput(float inval)
  {
    for (int i = 1; i < 32; i++)
    {
      int indexSlot = getNextSlot(i);
      if (indexSlot == -1) {
        return Float.NaN;
      }
      int indexValSlot = indexSlot;
      Slot inLowrSlot = findProp(KitConst.str8, indexSlot);
      Slot valLowSlot = findProp(KitConst.str11, indexValSlot);
      float inLowr = Component_n.getFloat(this, inLowrSlot, Sys.context);
      float outLowr = Component_n.getFloat(this, valLowSlot, Sys.context);
      indexSlot = getNextSlot(indexSlot + 1);
      // Only one defined row is left, so its value is returned only for an exact input match; no
      // interpolation is possible.
      if (indexSlot == -1)
      {
        if (VmUtil.floatEQ(inval, inLowr)) {
          return outLowr;
        }
        return Float.NaN;
      }
      // upperRange is the upper row index minus one: 1 means the segment is rows 1 and 2, and 31
      // means the upper row is row 32.
      int upperRange = indexSlot - 1;
      Slot inUperSlot = findProp(KitConst.str8, indexSlot);
      Slot valUprSlot = findProp(KitConst.str11, indexSlot);
      float inUpper = Component_n.getFloat(this, inUperSlot, Sys.context);
      float outUpper = Component_n.getFloat(this, valUprSlot, Sys.context);
      if (VmUtil.floatEQ(inval, inLowr)) {
        return outLowr;
      }
      if (VmUtil.floatEQ(inval, inUpper)) {
        return outUpper;
      }
      // The first two tests accept input strictly inside the segment, whichever bound is larger;
      // the rest extrapolate beyond row 1 only when rows 1 and 2 form the segment, and beyond the
      // upper end only when it is row 32. Example: in1=0,value1=0,in2=10,value2=100 and inval=-2
      // gives -20.
      if ((inval > inLowr && inval < inUpper) || 
        (inval < inLowr && inval > inUpper) || 
        (upperRange == 1 && inval < inLowr && inUpper > inLowr) || 
        (upperRange == 1 && inval > inLowr && inLowr > inUpper) || 
        (upperRange == 32 - 1 && inval < inUpper && inUpper < inLowr) || 
        (upperRange == 32 - 1 && inval > inUpper && inLowr < inUpper)) {
        // Straight line through both rows: with in1=0,value1=0,in2=10,value2=100 and inval=4 this
        // gives 0 + 100/10*4 = 40; equal bounds can't reach here, since every accepting test needs
        // them to differ.
        return outLowr + (outUpper - outLowr) / (inUpper - inLowr) * (inval - inLowr);
      }
      i = upperRange;
    }
    return Float.NaN;
  }
  
  // Looks up the slot named prefix followed by the index, e.g. "in3".
  public Slot findProp(StrRef prefix, int i)
  {
    // Builds prefix, decimal index and a 0 terminator; the longest name built here, "value32" plus
    // terminator, is 8 bytes, within the 16 given in _sInit.
    bufSlotName.clear();
    slotName.print(prefix);
    slotName.printInt(i);
    slotName.write(0);
    StrRef name = Buf_n.toStr(bufSlotName, Sys.context);
    // Linear scan of this instance's type slot list, reading the length masked to 0..255; returns
    // null when no slot has the built name.
    for (int j = 0; j < (this.type.slotsLen & 0xFF); j++)
    {
      Slot slot = this.type.slots[j];
      if (Str_n.equals(slot.name, name, Sys.context) != 0) {
        return slot;
      }
    }
    return null;
  }
  
  /**
   * Returns the first index from index up to 32 inclusive whose in and value are both not NaN by
   * VmUtil.floatEQ, or -1 if none, which is how the NaN defaults mark unused rows.
   */
  public int getNextSlot(int index)
  {
    for (int i = index; i <= 32; i++)
    {
      Slot inSlot = findProp(KitConst.str8, i);
      Slot valSlot = findProp(KitConst.str11, i);
      float in = Component_n.getFloat(this, inSlot, Sys.context);
      float val = Component_n.getFloat(this, valSlot, Sys.context);
      if (!VmUtil.floatEQ(in, Float.NaN) && !VmUtil.floatEQ(val, Float.NaN)) {
        return i;
      }
    }
    return -1;
  }
  
  public void _iInit()
  {
    super._iInit();
    // All 64 row fields start at NaN, so a fresh table has no rows and outputs NaN; onStart starts
    // at 1, so changed does nothing until execute clears it.
    this.type = KitConst.typeGenericTable32;this.in1 = Float.NaN;this.value1 = Float.NaN;this.in2 = Float.NaN;this.value2 = Float.NaN;this.in3 = Float.NaN;this.value3 = Float.NaN;this.in4 = Float.NaN;this.value4 = Float.NaN;this.in5 = Float.NaN;this.value5 = Float.NaN;this.in6 = Float.NaN;this.value6 = Float.NaN;this.in7 = Float.NaN;this.value7 = Float.NaN;this.in8 = Float.NaN;this.value8 = Float.NaN;this.in9 = Float.NaN;this.value9 = Float.NaN;this.in10 = Float.NaN;this.value10 = Float.NaN;this.in11 = Float.NaN;this.value11 = Float.NaN;this.in12 = Float.NaN;this.value12 = Float.NaN;this.in13 = Float.NaN;this.value13 = Float.NaN;this.in14 = Float.NaN;this.value14 = Float.NaN;this.in15 = Float.NaN;this.value15 = Float.NaN;this.in16 = Float.NaN;this.value16 = Float.NaN;this.in17 = Float.NaN;this.value17 = Float.NaN;this.in18 = Float.NaN;this.value18 = Float.NaN;this.in19 = Float.NaN;this.value19 = Float.NaN;this.in20 = Float.NaN;this.value20 = Float.NaN;this.in21 = Float.NaN;this.value21 = Float.NaN;this.in22 = Float.NaN;this.value22 = Float.NaN;this.in23 = Float.NaN;this.value23 = Float.NaN;this.in24 = Float.NaN;this.value24 = Float.NaN;this.in25 = Float.NaN;this.value25 = Float.NaN;this.in26 = Float.NaN;this.value26 = Float.NaN;this.in27 = Float.NaN;this.value27 = Float.NaN;this.in28 = Float.NaN;this.value28 = Float.NaN;this.in29 = Float.NaN;this.value29 = Float.NaN;this.in30 = Float.NaN;this.value30 = Float.NaN;this.in31 = Float.NaN;this.value31 = Float.NaN;this.in32 = Float.NaN;this.value32 = Float.NaN;this.onStart = ((byte)1);
  }
  
  public static void _sInit()
  {
    // Capacity 16 bounds the names findProp can build; this must run before any instance calls
    // findProp.
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }
}
