/*
 * Takes the absolute value of a float as a component. After base handling, a change to the slot
 * named by KitConst.str0 sends in to Math_n.fabs with Sys.context and stores the result in out
 * using setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * fabs function
 * ANSI: Returns the absolute value of a floating-point expression.
 */
public class fabs extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Guard by reference identity. Changes to other slots skip the calculation entirely.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.fabs(this.in, Sys.context);
      this.setFloat(KitConst.slotfabs_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // Set once base init has run, so type ends up as KitConst.typefabs.
    super.type = KitConst.typefabs;  // generatedHeader
  }
}
