/*
 * Wraps arc tangent as a component. When the slot named by KitConst.str0 changes, changed passes
 * in to Math_n.atan with Sys.context and writes the result to out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * arctan function
 * Returns the principal value of the arc tangent, in radians.
 */
public class arctan extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // The test uses ==, so only that exact string reference starts a recomputation. Changes to any
    // other slot leave out as it was.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.atan(this.in, Sys.context);
      this.setFloat(KitConst.slotarctan_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // Runs after super._iInit, so this is the last value written to type during init.
    super.type = KitConst.typearctan;  // generatedHeader
  }
}
