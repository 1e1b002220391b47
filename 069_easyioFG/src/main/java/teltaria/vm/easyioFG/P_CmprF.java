/*
 * Compares float inputs x and y and writes three boolean results: greater, equal and less. Each
 * result has its own nullOn mode, which can write null (2) instead. The outputs are recomputed
 * when x, y or any slot whose name begins with nullOn changes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_CmprF extends Component {

  public void changed(Slot s)
  {
    super.changed(s);
    // The prefix match on nullOn covers nullOnXgy, nullOnXey and nullOnXly, so changing any mode
    // refreshes all three outputs.
    if (s.name == KitConst.xName || s.name == KitConst.yName || (Str_n.startsWith(s.name, KitConst.nullOnName, Sys.context)!=0)) {
      // Written as !(x <= y), so xgy is true whenever either value is NaN, while xly below is then
      // false.
      boolean xgy = !(x <= y);
      // Mode 1 writes null unless the result is true, and mode 2 writes null unless it is false.
      // The labeled breaks only leave this switch, so the next comparison still runs.
      swNullXgy:
      switch (nullOnXgy) {
        case 1:
          if (!xgy) {
            this.setBool(KitConst.slotP_CmprF_xgy, (byte)2);
            break swNullXgy;
          }
          this.setBool(KitConst.slotP_CmprF_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;
        case 2:
          if (xgy) {
            this.setBool(KitConst.slotP_CmprF_xgy, (byte)2);
            break swNullXgy;
          }
          this.setBool(KitConst.slotP_CmprF_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;
        default:
          this.setBool(KitConst.slotP_CmprF_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;

      }
      // Equality is decided by VmUtil.floatEQ rather than ==.
      boolean xey = (VmUtil.floatEQ(x, y));
      swNullXey:
      switch (nullOnXey) {
        case 1:
          if (!xey) {
            this.setBool(KitConst.slotP_CmprF_xey, (byte)2);
            break swNullXey;
          }
          this.setBool(KitConst.slotP_CmprF_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;
        case 2:
          if (xey) {
            this.setBool(KitConst.slotP_CmprF_xey, (byte)2);
            break swNullXey;
          }
          this.setBool(KitConst.slotP_CmprF_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;
        default:
          this.setBool(KitConst.slotP_CmprF_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;

      }
      // For x=3 and y=5, xly is true; with nullOnXly=2 it is written as 2, and with nullOnXly=1 it
      // is written as 1.
      boolean xly = (x < y);
      swNullXly:
      switch (nullOnXly) {
        case 1:
          if (!xly) {
            this.setBool(KitConst.slotP_CmprF_xly, (byte)2);
            break swNullXly;
          }
          this.setBool(KitConst.slotP_CmprF_xly, xly ? (byte)1 : (byte)0);
          break swNullXly;
        case 2:
          if (xly) {
            this.setBool(KitConst.slotP_CmprF_xly, (byte)2);
            break swNullXly;
          }
          this.setBool(KitConst.slotP_CmprF_xly, xly ? (byte)1 : (byte)0);
          break swNullXly;
        default:
          this.setBool(KitConst.slotP_CmprF_xly, xly ? (byte)1 : (byte)0);
          break swNullXly;

      }
    }
  }

  public static StrRef nullOnStr;

  public byte xgy;
  
  public byte xey;
  
  public byte xly;
  
  public int nullOnXgy;
  
  public int nullOnXey;
  
  public int nullOnXly;
  
  public float x;
  public float y;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_CmprF;
    nullOnXgy = 0;
    nullOnXey = 0;
    nullOnXly = 0;
  }
}
