/*
 * Maps in to out through a ten-point piecewise-linear table. changed() recomputes out for any slot
 * change except the slot named by KitConst.str10. getGenericOutput() walks adjacent point pairs
 * and fetches each point's input and value slots by name through findProp(). findProp() formats a
 * prefix plus an index into a static buffer that every instance shares and that _sInit() prepares.
 * Exact matches return the stored value, inputs between two points are interpolated, and inputs
 * beyond the first or last pair are extrapolated.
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
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (Str_n.equals(slot.name, KitConst.str10, Sys.context) == 0) {
      setFloat(KitConst.slotGenericTable_out, getGenericOutput(this.in));
    }
  }
  
  public float getGenericOutput(float in)
  {
    // Pairs run from (1,2) through (9,10), and the points may be in ascending or descending order.
    int i = 1;
    while (i < 10)
    {
      Slot inS = findProp(KitConst.str8, i);
      Slot inS2 = findProp(KitConst.str8, i + 1);
      Slot outS = findProp(KitConst.str11, i);
      Slot outS2 = findProp(KitConst.str11, i + 1);
      
      float inV = Component_n.getFloat(this, inS, Sys.context);
      float inV2 = Component_n.getFloat(this, inS2, Sys.context);
      float outV = Component_n.getFloat(this, outS, Sys.context);
      float outV2 = Component_n.getFloat(this, outS2, Sys.context);
      if (VmUtil.floatEQ(in, inV)) {
        return outV;
      }
      if (VmUtil.floatEQ(in, inV2)) {
        return outV2;
      }
      // interpolate between neighbours, extrapolate past the first and last pair
      if ((!(in <= inV) && (in < inV2)) || ((in < inV) && !(in <= inV2)) || ((i == 1) && (in < inV) && !(inV2 <= inV)) || ((i == 1) && !(in <= inV) && !(inV <= inV2)) || ((i == 9) && (in < inV2) && (inV2 < inV)) || ((i == 9) && !(in <= inV2) && (inV < inV2))) {
        // Every branch that reaches this line requires inV and inV2 to differ, so the divisor is
        // never zero. With the default table, 2.5 gives 20 + 10 × 0.5 = 25, and 12 falls into the
        // i == 9 case, giving 90 + 10 × 3 = 120.
        return outV + (outV2 - outV) / (inV2 - inV) * (in - inV);
      }
      i++;
    }
    // Reached only when no pair matches or brackets the input.
    return Float.NaN;
  }
  
  public Slot findProp(StrRef slotNamePrefix, int i)
  {
    // The name is built as prefix, decimal index and a zero terminator in the buffer shared by
    // every instance.
    bufSlotName.clear();
    slotName.print(slotNamePrefix);
    slotName.printInt(i);
    slotName.write(0);
    StrRef searchName = Buf_n.toStr(bufSlotName, Sys.context);
    
    Slot[] list = this.type.slots;
    // The mask reads the slot count as unsigned, from 0 to 255.
    int sz = this.type.slotsLen & 0xFF;
    for (int inx = 0; inx < sz; inx++) {
      if (Str_n.equals(list[inx].name, searchName, Sys.context) != 0) {
        return list[inx];
      }
    }
    // Returns null when no slot has the built name.
    return null;
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeGenericTable;
    
    // The defaults put point k at input k and value 10k, so out starts as 10 × in.
    this.in1 = 1.0F;
    this.value1 = 10;
    this.in2 = 2;
    this.value2 = 20;
    this.in3 = 3;
    this.value3 = 30;
    this.in4 = 4;
    this.value4 = 40;
    this.in5 = 5;
    this.value5 = 50;
    this.in6 = 6;
    this.value6 = 60;
    this.in7 = 7;
    this.value7 = 70;
    this.in8 = 8;
    this.value8 = 80;
    this.in9 = 9;
    this.value9 = 90;
    this.in10 = 10;
    this.value10 = 100;
  }
  
  public static void _sInit()
  {
    // The buffer is set up before the stream that writes into it, and its 16 bytes serve every
    // findProp() call.
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }
}
