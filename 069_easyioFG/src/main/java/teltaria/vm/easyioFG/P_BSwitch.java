/*
 * Boolean selector: s1 picks in1 or in2, and nullOn can replace the pick with null (2). The output
 * is recomputed when an in slot, s1 or nullOn changes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_BSwitch extends Component {

  public void changed(Slot s)
  {
    super.changed(s);
    if ((Str_n.startsWith(s.name, KitConst.inName, Sys.context)!=0) || s.name == KitConst.s1Name || s.name == KitConst.nullOnName) {
      boolean isNull = false;
      byte selected = 0;

      // Any nonzero s1 selects in2.
      selected = s1 == 0 ? in1 : in2;

      switch(nullOn) {
        // The check tests for exactly 1, so a selected value of 2 becomes null in this mode as
        // well.
        case 1: // null unless true
          isNull = (selected != 1);
          if (isNull) {
            this.setBool(KitConst.slotP_BSwitch_out, (byte)2);
            return;
          }
          break;
        case 2: // null unless false
          isNull = (selected != 0);
          if (isNull) {
            this.setBool(KitConst.slotP_BSwitch_out, (byte)2);
            return;
          }
          break;
        default:
          break;
      }
      // With nullOn 0, the selected byte passes through unchanged, even when it is 2.
      this.setBool(KitConst.slotP_BSwitch_out, selected);
    }
  }

  public static StrRef nullOnStr;

  public byte out;
  
  public int nullOn;
  
  public byte in1;
  public byte in2;
  
  public byte s1;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_BSwitch;
    nullOn = 0;
  }
}
