/*
 * Computes a square root as a component. When the slot named by KitConst.str0 changes, in goes to
 * Math_n.sqrt with Sys.context and the float result is written to out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * sqrt function
 * ANSI: Return a square root.
 */
public class sqrt extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // == on the name, so other slot changes never reach the Math_n call.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.sqrt(this.in, Sys.context);
      this.setFloat(KitConst.slotsqrt_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // Set once super._iInit has run, leaving type as KitConst.typesqrt.
    super.type = KitConst.typesqrt;  // generatedHeader
  }
}
