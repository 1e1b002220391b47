/*
 * Builds a float from a float mantissa and an int exponent using Math_n.ldexp with Sys.context.
 * Any slot change whose name is not KitConst.str1 recomputes out from both current fields and
 * writes it through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * ldexp function
 * ANSI: Multiply an expression by an integral power of 2
 */
public class ldexp extends Component {

  public float mantissa;
  /**
   * An int, the same type as the exponent that frexp publishes.
   */
  public int exponent;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Inverted test: every slot except the one named by KitConst.str1 triggers recomputation.
    if (slot.name != KitConst.str1)
    {
      float tmpresult = Math_n.ldexp(this.mantissa, this.exponent, Sys.context);
      this.setFloat(KitConst.slotldexp_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typeldexp;  // generatedHeader
  }
}
