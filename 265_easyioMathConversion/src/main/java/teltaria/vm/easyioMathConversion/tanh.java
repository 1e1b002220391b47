/*
 * Computes hyperbolic tangent as a component. super.changed runs first. Then, only for the slot
 * named by KitConst.str0, in is passed to Math_n.tanh with Sys.context and the result goes to out
 * through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * tanh function
 * Returns the hyperbolic tangent of an expression.
 */
public class tanh extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // == compares references, so equal text in a different String would not trigger.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.tanh(this.in, Sys.context);
      this.setFloat(KitConst.slottanh_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // Assigned after base initialisation, so this is the final type value set during init.
    super.type = KitConst.typetanh;  // generatedHeader
  }
}
