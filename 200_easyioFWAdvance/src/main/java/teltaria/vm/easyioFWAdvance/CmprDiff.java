/*
 * Compares x with y by the operator in func and writes the result to out through setBool. start
 * makes a plain comparison. changed adds a band of width diff that depends on the current out, so
 * out holds steady near the threshold. An invalid input forces out to 0.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class CmprDiff extends Component
{
  public byte out;  // bool

  /**
   * Operator code: 0 ==, 1 !=, 2 >, 3 >=, 4 <, 5 <=; any other value leaves out as it was.
   */
  public int func;  // int

  public float x;  // float

  public float y;  // float

  public float diff;  // float

  public void start()
  {
    // isFloatValid is XORed with 1, so a term is nonzero only for an invalid value, and one
    // invalid input drives out to 0.
    if ((Sys.isFloatValid(x) ^ 1 | Sys.isFloatValid(y) ^ 1 | Sys.isFloatValid(diff) ^ 1) != 0)
    {
      setBool(KitConst.slotCmprDiff_out, (byte) 0);
    } else switch (func)
    {
      case 0:    // case: ==
        setBool(KitConst.slotCmprDiff_out, VmUtil.floatEQ(x, y) ? ((byte) 1) : ((byte) 0));
        break;

      case 1:    // case: !=
        setBool(KitConst.slotCmprDiff_out, VmUtil.floatNE(x, y) ? ((byte) 1) : ((byte) 0));
        break;

      case 2:    // case: >
        setBool(KitConst.slotCmprDiff_out, ((x <= y) ? (byte) 0 : (byte) 1));
        break;

      case 3:    // case: >=
        setBool(KitConst.slotCmprDiff_out, ((x < y) ? (byte) 0 : (byte) 1));
        break;

      case 4:    // case: <
        setBool(KitConst.slotCmprDiff_out, ((!(x < y)) ? (byte) 0 : (byte) 1));
        break;

      case 5:    // case: <=
        setBool(KitConst.slotCmprDiff_out, ((!(x <= y)) ? (byte) 0 : (byte) 1));
        break;
    }
  }

  // Re-evaluates out; while out holds its current state, diff widens the
  // band the inputs may move through before out flips.
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Only changes to the slots named by these four constants re-evaluate out; other slot changes
    // leave it alone.
    if ((slot.name == KitConst.str0)
     || (slot.name == KitConst.str1)
     || (slot.name == KitConst.str2)
     || (slot.name == KitConst.str3)
      )
    {
      if ((Sys.isFloatValid(x) ^ 1 | Sys.isFloatValid(y) ^ 1 | Sys.isFloatValid((float) func) ^ 1 | Sys.isFloatValid(diff) ^ 1) != 0)
      {
        setBool(KitConst.slotCmprDiff_out, (byte) 0);
      } else switch (func)
      {
        case 0:    // case: ==
          // Band centred on y and diff wide: with y=10 and diff=2, a true out stays true for x
          // from 9 to 11 and drops at 11.2.
          float zHigh = y + (diff / 2);
          float zLow = y - (diff / 2);
          if (out != 0)
            setBool(KitConst.slotCmprDiff_out, (!(zHigh < x) && !(x < zLow)) ? ((byte) 1) : ((byte) 0));
          else
            setBool(KitConst.slotCmprDiff_out, VmUtil.floatEQ(x, y) ? ((byte) 1) : ((byte) 0));
          break;

        case 1:    // case: !=
          zHigh = y + (diff / 2);
          zLow = y - (diff / 2);
          // Runs when out is not 1: a false out stays false while x is inside the band, e.g.
          // x=10.5 with y=10 and diff=2, and turns true at 11.5.
          if ((out ^ 0x1) != 0)
            setBool(KitConst.slotCmprDiff_out, (byte) (((!(zHigh < x) && !(x < zLow)) ? ((byte) 1) : ((byte) 0)) ^ 0x1));
          else
            setBool(KitConst.slotCmprDiff_out, VmUtil.floatNE(x, y) ? ((byte) 1) : ((byte) 0));
          break;

        case 2:    // case: >
          // Once true, out stays true until x falls below y - diff: with y=10 and diff=2 it turns
          // on above 10 and off below 8.
          if (out != 0)
            setBool(KitConst.slotCmprDiff_out, ((x < (y - diff)) ? (byte) 0 : (byte) 1));
          else
            setBool(KitConst.slotCmprDiff_out, ((x <= y) ? (byte) 0 : (byte) 1));
          break;

        case 3:    // case: >=
          if (out != 0)
            setBool(KitConst.slotCmprDiff_out, ((x < (y - diff)) ? (byte) 0 : (byte) 1));
          else
            setBool(KitConst.slotCmprDiff_out, ((x < y) ? (byte) 0 : (byte) 1));
          break;

        case 4:    // case: <
          // Once true, out stays true until x rises above y + diff.
          if (out != 0)
            setBool(KitConst.slotCmprDiff_out, ((!(x <= (y + diff))) ? (byte) 0 : (byte) 1));
          else
            setBool(KitConst.slotCmprDiff_out, ((!(x < y)) ? (byte) 0 : (byte) 1));
          break;

        case 5:    // case: <=
          if (out != 0)
            setBool(KitConst.slotCmprDiff_out, ((!(x <= (y + diff))) ? (byte) 0 : (byte) 1));
          else
            setBool(KitConst.slotCmprDiff_out, ((!(x <= y)) ? (byte) 0 : (byte) 1));
          break;
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeCmprDiff;
    // diff starts at 0, so the band gives no slack until diff is set.
    diff = 0.0F;
  }
}
