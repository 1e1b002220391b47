/*
 * Splits in into a float mantissa and an int exponent when the slot named by KitConst.str0
 * changes. The shared holder xy carries in into Math_n.frexp. The call returns the mantissa, and
 * the exponent is then read from xy.y and published with setInt.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * frexp function
 * Breaks down an expression into mantissa and exponent.
 */
public class frexp extends Component {

  public float in;
  public float mantissa;
  public int exponent;
  /**
   * Scratch holder reused on every call. x must be loaded before Math_n.frexp runs, and y is read
   * only after it returns.
   */
  public MathFloatInt xy = new MathFloatInt();

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    if (slot.name == KitConst.str0)
    {
      this.xy.x = this.in;
      float tmpresult = Math_n.frexp(this.xy, Sys.context);
      this.setFloat(KitConst.slotfrexp_mantissa, tmpresult);
      // Read after the call above, since xy.y is where the exponent is taken from. Sent through
      // setInt because the slot is an int.
      this.setInt(KitConst.slotfrexp_exponent, xy.y);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typefrexp;  // generatedHeader
    // The nested holder needs its own init, done after the component's type is set.
    this.xy._iInit();  // generatedHeader
  }
}
