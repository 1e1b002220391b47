/*
 * Compares integer inputs x and y and writes greater, equal and less results. Each result has its
 * own nullOn mode, which may write null (2) instead. All three outputs are refreshed when x, y or
 * any slot starting with nullOn changes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_CmprI extends Component {

  public void changed(Slot s)
  {
    super.changed(s);
    // x and y are matched by object identity against the shared name constants, while the modes
    // are matched by prefix.
    if (s.name == KitConst.xName || s.name == KitConst.yName || (Str_n.startsWith(s.name, KitConst.nullOnName, Sys.context)!=0)) {
      // With integers, exactly one of xgy, xey and xly is true; for example, x=3 and y=5 give
      // false, false, true.
      boolean xgy = (x > y);
      // Mode 1 turns a false result into 2 and mode 2 turns a true result into 2. Other modes
      // write the plain 0 or 1.
      swNullXgy:
      switch (nullOnXgy) {
        case 1:
          if (!xgy) {
            this.setBool(KitConst.slotP_CmprI_xgy, (byte)2);
            break swNullXgy;
          }
          this.setBool(KitConst.slotP_CmprI_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;
        case 2:
          if (xgy) {
            this.setBool(KitConst.slotP_CmprI_xgy, (byte)2);
            break swNullXgy;
          }
          this.setBool(KitConst.slotP_CmprI_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;
        default:
          this.setBool(KitConst.slotP_CmprI_xgy, xgy ? (byte)1 : (byte)0);
          break swNullXgy;

      }
      // With x=5, y=5 and nullOnXey=2, xey is true and is written as 2.
      boolean xey = (x == y);
      swNullXey:
      switch (nullOnXey) {
        case 1:
          if (!xey) {
            this.setBool(KitConst.slotP_CmprI_xey, (byte)2);
            break swNullXey;
          }
          this.setBool(KitConst.slotP_CmprI_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;
        case 2:
          if (xey) {
            this.setBool(KitConst.slotP_CmprI_xey, (byte)2);
            break swNullXey;
          }
          this.setBool(KitConst.slotP_CmprI_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;
        default:
          this.setBool(KitConst.slotP_CmprI_xey, xey ? (byte)1 : (byte)0);
          break swNullXey;

      }
      boolean xly = (x < y);
      swNullXly:
      switch (nullOnXly) {
        case 1:
          if (!xly) {
            this.setBool(KitConst.slotP_CmprI_xly, (byte)2);
            break swNullXly;
          }
          this.setBool(KitConst.slotP_CmprI_xly, xly ? (byte)1 : (byte)0);
          break swNullXly;
        case 2:
          if (xly) {
            this.setBool(KitConst.slotP_CmprI_xly, (byte)2);
            break swNullXly;
          }
          this.setBool(KitConst.slotP_CmprI_xly, xly ? (byte)1 : (byte)0);
          break swNullXly;
        default:
          this.setBool(KitConst.slotP_CmprI_xly, xly ? (byte)1 : (byte)0);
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
  
  public int x;
  public int y;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_CmprI;
    nullOnXgy = 0;
    nullOnXey = 0;
    nullOnXly = 0;
  }
}
