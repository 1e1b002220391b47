/*
 * Float selector: s1 picks in1 or in2. Any pick outside the nullMin..nullMax range is written as
 * NaN, and any other pick is passed to out. The output is recomputed when an in slot, s1 or a slot
 * named by nullOnName changes.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class P_FSwitch extends Component {

  public void changed(Slot s)
  {
    super.changed(s);
    if ((Str_n.startsWith(s.name, KitConst.inName, Sys.context)!=0) || s.name == KitConst.s1Name || s.name == KitConst.nullOnName) {
      float selected = 0.0F;

      selected = s1 == 0 ? in1 : in2;

      // out of the nullMin..nullMax range gives null
      boolean isNull = !(selected <= nullMax) || (selected < nullMin);
      // Both bounds are inclusive, and a NaN pick also fails the nullMax test. With the defaults,
      // 0 and 100 pass, while 150, -1 and NaN all produce NaN.
      if (isNull) {
        this.setFloat(KitConst.slotP_FSwitch_out, Float.NaN);
        return;
      }
      this.setFloat(KitConst.slotP_FSwitch_out, selected);
    }
  }

  public float out;
  
  public float nullMin;
  
  public float nullMax;
  
  public float in1;
  public float in2;
  
  public byte s1;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP_FSwitch;
    nullMin = 0.0F;
    // By default the pass range is 0 to 100.
    nullMax = (float)100;
  }
}
