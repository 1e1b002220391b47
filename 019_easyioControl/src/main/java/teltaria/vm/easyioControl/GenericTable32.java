/*
 * Looks up a float input in a table of up to 32 rows (slot pairs in1/value1 … in32/value32) and
 * outputs the value linearly interpolated between the two consecutive usable rows that bracket it.
 * A row is usable only when both of its cells are non-NaN. findProp finds a row's slots by
 * building the slot name in a shared static buffer, getNextSlot uses it to skip unusable rows, and
 * getGenericOutput walks the usable rows in pairs. After start, execute publishes the first result
 * once a delay has passed; from then on, changed recomputes the output on each slot change.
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

public class GenericTable32 extends Component 
{

  /**
   * Arms the startup hold: 5,000,000,000 ticks, which is five seconds on the
   * 1,000,000,000-ticks-per-second scale that PushButton uses.
   */
  public void start()
  {
    onStart = 1;
    delayTimer = Sys_n.ticks(Sys.context) + 5000000000L;
  }

  /**
   * A change to out itself is ignored, and nothing is published while onStart is set, because
   * execute produces the first result.
   */
  public void changed(Slot slot) {
  super.changed(slot);

  if (Str_n.equals(slot.name, KitConst.str7, Sys.context) != 0) return;
  if (onStart != 0) return;

  setFloat(KitConst.slotGenericTable32_out,  	getGenericOutput(in));
}

  public void execute()
  {
    // Once the deadline passes, clears onStart so that changed takes over, then publishes one
    // result.
    if (onStart != 0) 
    {
      if (!(Sys_n.ticks(Sys.context) > delayTimer))return;
      onStart = 0;      
      setFloat(KitConst.slotGenericTable32_out, getGenericOutput(in));
    }
  }

  /**
   * Example: with usable rows 1 (in 0, value 10) and 3 (in 10, value 30) and an input of 5, the
   * first pair gives 10 + (30 - 10) / (10 - 0) * 5 = 20. An input beyond every usable row, or a
   * table with no usable rows, yields NaN; a single usable row answers only its exact input.
   */
  public float getGenericOutput(float input)
  {	
    int prevIndex = 0;
    int nextIndex;
    float prevIn, prevValue, nextIn, nextValue;
    Slot slot;  
    
    for (int i = 1; i < 32; i++) 
    {  
      prevIndex = getNextSlot(i);
      if (prevIndex == -1) return Float.NaN;
  
      slot = findProp(KitConst.str8, prevIndex);
      prevIn = Component_n.getFloat(this, slot, Sys.context);
      slot = findProp(KitConst.str9, prevIndex);
      prevValue = Component_n.getFloat(this, slot, Sys.context);
      nextIndex = getNextSlot(prevIndex + 1);
      if (nextIndex == -1) 
      {
        if (VmUtil.floatEQ(input, prevIn)) return prevValue;
        else return Float.NaN;
      }
      // continue the scan from the next used row
      i = nextIndex - 1;
      
      slot = findProp(KitConst.str8, nextIndex);
      nextIn = Component_n.getFloat(this, slot, Sys.context);
      slot = findProp(KitConst.str9, nextIndex);
      nextValue = Component_n.getFloat(this, slot, Sys.context);
      
      if (VmUtil.floatEQ(input, prevIn)) return prevValue;
      if (VmUtil.floatEQ(input, nextIn)) return nextValue;
      
      // Handles both a rising and a falling in column; inputs outside this segment move on to the
      // next pair.
      if(input > prevIn && input < nextIn) return prevValue + (nextValue - prevValue) / (nextIn - prevIn) * (input - prevIn);  
      if(input < prevIn && input > nextIn) return prevValue + (nextValue - prevValue) / (nextIn - prevIn) * (input - prevIn);
    }
  return Float.NaN;
  }
  
  /**
   * Builds "prefix + index" ("in" and 7 give "in7") with a 0 terminator and returns the type's
   * slot of that name, or null. The static buffer is cleared on each call, so each call overwrites
   * the previous name.
   */
  public Slot findProp(StrRef name, int index)
  {
    bufSlotName.clear();
    slotName.print(name);
    slotName.printInt(index);
    slotName.write(0);
    name = Buf_n.toStr(bufSlotName, Sys.context);
    
    Slot[] slots = this.type.slots;
    int n = this.type.slotsLen & 0xff;
    for( int i=-1; n > ++i; )
    {
      Slot s = slots[i];
      if (Str_n.equals(s.name, name, Sys.context) != 0) return s;
    }
    return null;
  }

  /**
   * Returns the first row from index to 32 whose in and value are both non-NaN, else -1; the test
   * goes through VmUtil.floatEQ because a plain Java == against NaN is always false.
   */
  public int getNextSlot(int index)
  {
    float in, value;
    Slot slot;
  
    for (int i=index; i <= 32 ; i++)
    {
      slot = findProp(KitConst.str8, i);
      in = Component_n.getFloat(this, slot, Sys.context);
      slot = findProp(KitConst.str9, i);
      value = Component_n.getFloat(this, slot, Sys.context);
      
      if ( (!VmUtil.floatEQ(in, Float.NaN)) && (!VmUtil.floatEQ(value, Float.NaN)) ) return i;
    }
    return -1;
  }

  /**
   * Every row starts as NaN, so it stays unusable until both of its cells are set.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeGenericTable32;
    in1 = Float.NaN;
    value1 = Float.NaN;
    in2 = Float.NaN;
    value2 = Float.NaN;
    in3 = Float.NaN;
    value3 = Float.NaN;
    in4 = Float.NaN;
    value4 = Float.NaN;
    in5 = Float.NaN;
    value5 = Float.NaN;    
    in6 = Float.NaN;
    value6 = Float.NaN;
    in7 = Float.NaN;
    value7 = Float.NaN;
    in8 = Float.NaN;
    value8 = Float.NaN;
    in9 = Float.NaN;
    value9 = Float.NaN;
    in10 = Float.NaN;
    value10 = Float.NaN;    
    in11 = Float.NaN;
    value11 = Float.NaN;
    in12 = Float.NaN;
    value12 = Float.NaN;
    in13 = Float.NaN;
    value13 = Float.NaN;
    in14 = Float.NaN;
    value14 = Float.NaN;
    in15 = Float.NaN;
    value15 = Float.NaN;    
    in16 = Float.NaN;
    value16 = Float.NaN;
    in17 = Float.NaN;
    value17 = Float.NaN;
    in18 = Float.NaN;
    value18 = Float.NaN;
    in19 = Float.NaN;
    value19 = Float.NaN;
    in20 = Float.NaN;
    value20 = Float.NaN; 
    in21 = Float.NaN;
    value21 = Float.NaN;
    in22 = Float.NaN;
    value22 = Float.NaN;
    in23 = Float.NaN;
    value23 = Float.NaN;
    in24 = Float.NaN;
    value24 = Float.NaN;
    in25 = Float.NaN;
    value25 = Float.NaN;    
    in26 = Float.NaN;
    value26 = Float.NaN;
    in27 = Float.NaN;
    value27 = Float.NaN;
    in28 = Float.NaN;
    value28 = Float.NaN;
    in29 = Float.NaN;
    value29 = Float.NaN;
    in30 = Float.NaN;
    value30 = Float.NaN;    
    in31 = Float.NaN;
    value31 = Float.NaN;
    in32 = Float.NaN;
    value32 = Float.NaN;    
    onStart = 1;
  }
  

  /**
   * Must run before any findProp call; 16 bytes covers "value32" plus its terminator.
   */
  public static void _sInit() 
  {
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }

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
  public float in;

  public static int maxSlot;
  public long delayTimer;
  public byte onStart;
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  
}
