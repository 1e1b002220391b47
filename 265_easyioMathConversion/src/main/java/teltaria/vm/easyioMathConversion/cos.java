/*
 * Exposes cosine as an in/out slot pair. A change to the slot named by KitConst.str0 sends in,
 * which the class note says is in radians, to Math_n.cos with Sys.context. The result is stored in
 * out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * cos function
 * Returns the cosine of an expression. The expression is in radians.
 */
public class cos extends Component {

  public float in;
  /**
   * Written only by changed through setFloat, so anything placed here is replaced at the next
   * trigger.
   */
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Reference comparison with ==. Any other slot change falls through and out keeps its previous
    // value.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.cos(this.in, Sys.context);
      this.setFloat(KitConst.slotcos_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typecos;  // generatedHeader
  }
}
