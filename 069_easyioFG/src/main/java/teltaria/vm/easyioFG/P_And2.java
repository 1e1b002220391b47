/*
 * Two-input boolean AND whose output can be forced to null (written as 2) depending on nullOn. The
 * output is recomputed whenever an in slot or nullOn changes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_And2 extends Component {

  public void changed(Slot s)
  {
    super.changed(s);
    // Str_n.startsWith counts as true when it returns nonzero, so both in1 and in2 trigger the
    // recompute.
    if ((Str_n.startsWith(s.name, KitConst.inName, Sys.context)!=0) || s.name == KitConst.nullOnName) {
      boolean isNull = false;
      boolean result = false;
      // Any nonzero input counts as true, including 2; for example, in1=2 and in2=1 give true.
      result = in1 != 0 && in2 != 0;

      // With nullOn 0 or any value other than 1 or 2, the plain 0 or 1 result is written.
      switch(nullOn) {
        case 1: // null when false
          isNull = !result;
          if (isNull) {
            this.setBool(KitConst.slotP_And2_out, (byte)2);
            return;
          }
          break;
        case 2: // null when true
          isNull = result;
          if (isNull) {
            this.setBool(KitConst.slotP_And2_out, (byte)2);
            return;
          }
          break;
        default:
          break;
      }
      this.setBool(KitConst.slotP_And2_out, result ? (byte)1 : (byte)0);
    }
  }

  public static StrRef nullOnStr;

  public byte out;
  
  public int nullOn;
  
  public byte in1;
  public byte in2;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_And2;
    nullOn = 0;
  }
}
