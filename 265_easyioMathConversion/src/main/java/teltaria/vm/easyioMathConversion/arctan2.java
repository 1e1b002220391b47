package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * arctan2 function
 * Returns the principal value of the arc tangent of y/x, in radians.
 */
public class arctan2 extends Component {

  public float in1;
  public float in2;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Any slot change except one whose name is the KitConst.str1 reference recomputes, so both
    // operands are read fresh each time.
    if (slot.name != KitConst.str1)
    {
      // in1 is the y and in2 the x of y/x; in1 = 1 and in2 = 1 give about 0.785 (pi/4).
      float tmpresult = Math_n.atan2(this.in1, this.in2, Sys.context);
      this.setFloat(KitConst.slotarctan2_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typearctan2;  // generatedHeader
  }
}
