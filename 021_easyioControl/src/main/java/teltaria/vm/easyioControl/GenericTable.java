/*
 * Maps in through a ten-point piecewise-linear table of inN and valueN slots and stores the result
 * in out. When any slot except out changes, changed passes in to getGenericOutput, which finds
 * each point's slot by name through findProp. findProp builds those names in a static buffer that
 * all instances share, so _sInit must run before any lookup. _iInit sets the type whose slots are
 * searched and seeds points that make out equal ten times in from 1 to 10.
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

public class GenericTable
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

  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // recompute the output whenever any slot other than the output changes
    if(Str_n.equals(slot.name,KitConst.str0,Sys.context) ^ true)
      this.setFloat(KitConst.slotGenericTable_out,this.getGenericOutput(this.in));
  }

  // linear interpolation between the (inN, valueN) table points
  public float getGenericOutput(float in)
  {
  
    // Each pass treats points i and i+1 as one segment, so i stops at 9 and point 10 is reached
    // only as x2. If the points are unordered, the first segment that contains in wins.
    for(int i = 1; i < 10 ? true:false; i++)
    {
      Slot inSlot = this.findProp(KitConst.str1,i);
      Slot inNextSlot = this.findProp(KitConst.str1,i + 1);
    
      Slot valueSlot = this.findProp(KitConst.str2,i);
      Slot valueNextSlot = this.findProp(KitConst.str2,i + 1);
  	
      float x1 = Component_n.getFloat(this, inSlot, Sys.context);
      float x2 = Component_n.getFloat(this, inNextSlot, Sys.context);
      float y1 = Component_n.getFloat(this, valueSlot, Sys.context);
      float y2 = Component_n.getFloat(this, valueNextSlot, Sys.context);
      
      // An exact match at either end, as judged by VmUtil.floatEQ, returns that point's value
      // directly.
      if(VmUtil.floatEQ(in, x1))
         return y1;
      
      if(VmUtil.floatEQ(in, x2))
         return y2;
      
      // Strict bounds in either direction accept both rising and falling points. With the
      // defaults, in = 2.5 fails segment 1..2, and on segment 2..3 it gives 20 + (10/1)*0.5 = 25.
      if(in > x1 && in < x2 || in < x1 && in > x2)
         return y1 + ((y2 - y1) / (x2 - x1)) * (in - x1);
    }
    
    // Returned when in lies outside every segment, for example in = 0 or in = 11 with the default
    // points.
    return Float.NaN;
  }

  // looks up the slot named baseStr followed by index, e.g. "in3"
  public Slot findProp(StrRef baseStr, int index)
  {
    // The static buffer is reused on every call, so it is emptied before the next name is
    // composed.
    bufSlotName.clear();
    
    slotName.print(baseStr);
    slotName.printInt(index);
    slotName.write(0);
       
    StrRef val = Buf_n.toStr(bufSlotName,Sys.context);

    Slot[] slots = this.type.slots;
      
    // Masking with 0xff reads the slot count as an unsigned byte, from 0 to 255.
    for(int i=0, len = (this.type.slotsLen ) & 0xff; i < len; i++)
    {
      Slot slot = slots[i];

      if(Str_n.equals(slot.name,val,Sys.context))
        return slot;
    }
    
    return null;
  }
 
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();

  public static void _sInit()
  {
    //initialize values
    bufSlotName._iInit(16);
    // The buffer gets its 16-byte size before the stream is bound to it.
    slotName._iInit(bufSlotName);

  }

  public void _iInit()
  {
    super._iInit();
    // findProp searches this type's slot list, so the type must be set before any lookup.
    this.type = KitConst.typeGenericTable;

    this.in1 = (float)1;
    this.value1 = (float)10;
    this.in2 = (float)2;
    this.value2 = (float)20;
    this.in3 = (float)3;
    this.value3 = (float)30;
    this.in4 = (float)4;
    this.value4 = (float)40;
    this.in5 = (float)5;
    this.value5 = (float)50;
    this.in6 = (float)6;
    this.value6 = (float)60;
    this.in7 = (float)7;
    this.value7 = (float)70;
    this.in8 = (float)8;
    this.value8 = (float)80;
    this.in9 = (float)9;
    this.value9 = (float)90;
    this.in10 = (float)10;
    this.value10 = (float)100;
  }

}
