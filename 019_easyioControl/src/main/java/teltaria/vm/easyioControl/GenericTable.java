/*
 * Maps its input to an output through a piecewise-linear lookup table of paired input and value
 * points. Any slot change other than one whose name equals KitConst.str7 recomputes out from in
 * via getGenericOutput. That method scans consecutive point pairs and locates each slot by a
 * generated name through findProp. findProp builds the name in a static buffer shared by all
 * instances, which _sInit must bind before first use.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.OutStream;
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

  public void changed(Slot p)
  {
    boolean statusProp = false;
    super.changed(p);
    // This compares string contents, unlike the reference checks in the command-failure
    // components.
    statusProp = Str_n.equals(p.name, KitConst.str7, Sys.context) != 0;
    if (!statusProp)
    {
      setFloat(KitConst.slotGenericTable_out, getGenericOutput(this.in));
    }
  }

  public float getGenericOutput(float in_val)
  {
    float in_prev;
    float in_next;
    float ot_prev;
    float ot_next;
    // Scans the segments (1,2) through (9,10) in order and returns from the first one that
    // matches. The points need not be sorted, and overlapping segments resolve to the earliest.
    for (int i = 1; i < 10; i++)
    {
      Slot in_pSlot = findProp(KitConst.str8, i);
      Slot in_nSlot = findProp(KitConst.str8, i + 1);

      Slot ot_pSlot = findProp(KitConst.str9, i);
      Slot ot_nSlot = findProp(KitConst.str9, i + 1);

      in_prev = Component_n.getFloat(this, in_pSlot, Sys.context);
      in_next = Component_n.getFloat(this, in_nSlot, Sys.context);

      ot_prev = Component_n.getFloat(this, ot_pSlot, Sys.context);
      ot_next = Component_n.getFloat(this, ot_nSlot, Sys.context);

      // An exact hit on either end of a segment returns that point's value without interpolating.
      if (VmUtil.floatEQ(in_val, in_prev))
      {
        return ot_prev;
      }if (VmUtil.floatEQ(in_val, in_next))
      {
        return ot_next;
      }
      // Strict bounds in both directions cover ascending and descending segments and skip
      // zero-width ones. As a result, the division below never sees in_next equal to in_prev.
      if (((in_val > in_prev) && (in_val < in_next)) || ((in_val < in_prev) && (in_val > in_next)))
      {
        // With the default points, an input of 2.5 falls in segment 2..3, giving 20 +
        // (30-20)/(3-2)*(2.5-2) = 25.
        float interpolated_out_value = ot_prev + (ot_next - ot_prev) / (in_next - in_prev) * (in_val - in_prev);

        return interpolated_out_value;
      }
    }

    // Returns NaN when in lies outside every segment, for example 0 or 11 with the defaults.
    return (0.0F / 0.0F);
  }

  public Slot findProp(StrRef baseName, int num)
  {
    // Writes the base name, the index and a 0 terminator into the shared buffer, so each call
    // overwrites the name built by the previous call.
    bufSlotName.clear();
    ((OutStream)slotName).print(baseName);
    ((OutStream)slotName).printInt(num);
    slotName.write(0);
    StrRef name = Buf_n.toStr(bufSlotName, Sys.context);
    Slot[] slots = this.type.slots;
    // The slot count is masked to an unsigned byte, 0 to 255. The scan returns the first slot with
    // an equal name, or null when none matches.
    int n = this.type.slotsLen & 0xFF;
    int i = -1;
    while (n > ++i)
    {
      Slot s = slots[i];
      if (Str_n.equals(s.name, name, Sys.context) != 0)
      {
        return s;
      }
    }

    return null;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeGenericTable;
    // The default points pair in k with value 10k, so out = 10 * in for inputs from 1 to 10.
    this.in1 = 1.0F;
    this.value1 = 10.0F;
    this.in2 = 2.0F;
    this.value2 = 20.0F;
    this.in3 = 3.0F;
    this.value3 = 30.0F;
    this.in4 = 4.0F;
    this.value4 = 40.0F;
    this.in5 = 5.0F;
    this.value5 = 50.0F;
    this.in6 = 6.0F;
    this.value6 = 60.0F;
    this.in7 = 7.0F;
    this.value7 = 70.0F;
    this.in8 = 8.0F;
    this.value8 = 80.0F;
    this.in9 = 9.0F;
    this.value9 = 90.0F;
    this.in10 = 10.0F;
    this.value10 = 100.0F;
  }

  public static void _sInit()
  {
    // This must run before any findProp call, since findProp writes through slotName into
    // bufSlotName.
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }
}
