package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * ceil function
 * Returns the smallest integer value not less than an expression,
 * in floating-point format.
 */
public class ceil extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Recomputes only when the changed slot's name is the same reference as KitConst.str0; other
    // slot changes leave out as it was.
    if (slot.name == KitConst.str0)
    {
      // Rounds toward positive infinity: -1.5 gives -1.0 and 1.2 gives 2.0.
      float tmpresult = Math_n.ceil(this.in, Sys.context);
      this.setFloat(KitConst.slotceil_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typeceil;  // generatedHeader
  }
}
