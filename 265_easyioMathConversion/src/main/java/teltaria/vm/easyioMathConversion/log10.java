/*
 * Computes the base 10 logarithm as a component. Only a change to the slot named by KitConst.str0
 * sends in to Math_n.log10 with Sys.context, and the result goes to out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * log10 function
 * Returns the base 10 logarithm.
 */
public class log10 extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Uses ==, so only that exact string reference matches. Other slot changes skip the call.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.log10(this.in, Sys.context);
      // Keyed by KitConst.slotlog10_out, so the update goes through the slot setter rather than
      // the field.
      this.setFloat(KitConst.slotlog10_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typelog10;  // generatedHeader
  }
}
