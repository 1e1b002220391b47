/*
 * Raises base to exponent as a component. Every slot change except the one named by KitConst.str1
 * calls Math_n.pow(base, exponent, Sys.context) and writes the result to out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * pow function
 * ANSI: Raise an expression to a power.
 */
public class pow extends Component {

  public float base;
  /**
   * A float, unlike the int exponent of ldexp, so fractional powers can be passed.
   */
  public float exponent;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Inverted guard: all slot names other than KitConst.str1 recompute out from both current
    // inputs.
    if (slot.name != KitConst.str1)
    {
      float tmpresult = Math_n.pow(this.base, this.exponent, Sys.context);
      this.setFloat(KitConst.slotpow_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typepow;  // generatedHeader
  }
}
