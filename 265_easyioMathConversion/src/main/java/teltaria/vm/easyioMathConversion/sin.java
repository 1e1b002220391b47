package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * sin function
 * Returns the sine of an angle.  The expression is in radians.
 */
public class sin extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Only the slot named by the KitConst.str0 reference triggers a recompute; == compares
    // references.
    if (slot.name == KitConst.str0)
    {
      // Input is in radians: about 1.5708 (pi/2) gives 1.0.
      float tmpresult = Math_n.sin(this.in, Sys.context);
      this.setFloat(KitConst.slotsin_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typesin;  // generatedHeader
  }
}
