/*
 * Computes hyperbolic sine for a component. After super.changed, a change to the slot named by
 * KitConst.str0 passes in to Math_n.sinh with Sys.context, and the result is stored in out through
 * setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * sinh function
 * Returns the hyperbolic sine of an expression.
 */
public class sinh extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Reference comparison, so only that exact name object triggers the update.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.sinh(this.in, Sys.context);
      this.setFloat(KitConst.slotsinh_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // The type tag is written after base initialisation.
    super.type = KitConst.typesinh;  // generatedHeader
  }
}
