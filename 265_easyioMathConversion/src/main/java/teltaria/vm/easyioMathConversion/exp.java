/*
 * Computes the exponential of in as a component. Each change to the slot named by KitConst.str0
 * calls Math_n.exp with Sys.context and writes the result into out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * exp function
 * Returns the exponential of an expression.
 */
public class exp extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Only this slot name triggers recomputation. Because == is used, equal text held in a
    // different String object would not match.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.exp(this.in, Sys.context);
      // Written through the slot setter keyed by KitConst.slotexp_out, not assigned to the field.
      this.setFloat(KitConst.slotexp_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typeexp;  // generatedHeader
  }
}
