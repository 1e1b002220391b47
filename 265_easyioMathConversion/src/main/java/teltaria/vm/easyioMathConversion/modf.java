/*
 * Decomposes in into integer and fractional parts when the slot named by KitConst.str0 changes. in
 * is copied into the shared holder xy, and Math_n.modf returns the fractional part. The integer
 * part is read back from xy.y afterwards, and each part goes to its own slot through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * modf function
 * Decomposes an expression into integer and fractional parts.
 */
public class modf extends Component {

  public float in;
  public float intPart;
  public float fracPart;
  /**
   * Scratch pair reused for every call. x carries the input in, and y is read back as the integer
   * part.
   */
  public MathFloatFloat xy = new MathFloatFloat();

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    if (slot.name == KitConst.str0)
    {
      this.xy.x = this.in;
      float tmpresult = Math_n.modf(this.xy, Sys.context);
      this.setFloat(KitConst.slotmodf_fracPart, tmpresult);
      // tmpresult is reused for the integer part. xy.y is read only after the Math_n.modf call
      // above.
      tmpresult = xy.y;
      this.setFloat(KitConst.slotmodf_intPart, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typemodf;  // generatedHeader
    // The nested holder is initialised after the component's type is set.
    this.xy._iInit();  // generatedHeader
  }
}
