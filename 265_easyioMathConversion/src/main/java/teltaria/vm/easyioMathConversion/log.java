/*
 * Computes the base e logarithm as a component. A change to the slot named by KitConst.str0 passes
 * in to Math_n.log with Sys.context, and the returned float is written to out through setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * log function
 * Returns the base e logarithm.
 */
public class log extends Component {

  public float in;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Reference equality on the slot name. Any other slot change leaves out unchanged.
    if (slot.name == KitConst.str0)
    {
      float tmpresult = Math_n.log(this.in, Sys.context);
      this.setFloat(KitConst.slotlog_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    // Assigned after super._iInit completes its own setup.
    super.type = KitConst.typelog;  // generatedHeader
  }
}
