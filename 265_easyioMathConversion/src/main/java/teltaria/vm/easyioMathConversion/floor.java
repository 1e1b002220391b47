/*
 * Rounds down as a component. When the slot named by KitConst.str0 changes, in is passed to
 * Math_n.floor with Sys.context. The float it returns is written to out through setFloat, so the
 * output stays a float rather than an int.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * floor function
 * Returns the largest integer value not greater than an expression.
 */
public class floor extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // == compares references, so only this exact name object causes the update.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.floor(this.in, Sys.context);
      // Published via setFloat on the slot constant rather than by assigning this.out directly.
      this.setFloat(KitConst.slotfloor_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typefloor;  // generatedHeader
  }
}
