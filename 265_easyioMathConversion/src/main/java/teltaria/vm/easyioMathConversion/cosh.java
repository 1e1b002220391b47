/*
 * Computes hyperbolic cosine for a component. super.changed runs first. Then, only for the slot
 * named by KitConst.str0, in goes to Math_n.cosh with Sys.context and the returned float is
 * published to out via setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * cosh function
 * Returns the hyperbolic cosine of an expression.
 */
public class cosh extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Compared by reference, not by equals, so only the exact KitConst.str0 string matches.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.cosh(this.in, Sys.context);
      this.setFloat(KitConst.slotcosh_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // The type tag is set after base initialisation completes.
    super.type = KitConst.typecosh;  // generatedHeader
  }
}
