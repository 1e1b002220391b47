/*
 * Computes the tangent of in, which the class note says is in radians, as a component. A change to
 * the slot named by KitConst.str0 calls Math_n.tan with Sys.context and writes the result to out
 * via setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * tan function
 * Returns the tangent of an angle.  The expression is in radians.
 */
public class tan extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Identity test on the slot name. Every other slot change leaves out as it was.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.tan(this.in, Sys.context);
      // Written through the slot setter keyed by KitConst.slottan_out.
      this.setFloat(KitConst.slottan_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typetan;  // generatedHeader
  }
}
