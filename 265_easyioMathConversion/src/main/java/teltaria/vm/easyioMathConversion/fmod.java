/*
 * Computes a floating-point remainder from two inputs. The guard is inverted compared with the
 * one-input blocks. Every slot change except the one named by KitConst.str1 calls Math_n.fmod(in1,
 * in2, Sys.context) and stores the result in out via setFloat.
 */
package teltaria.vm.easyioMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * fmod function
 * ANSI: Return the floating-point remainder of the division operation
 */
public class fmod extends Component {

  public float in1;
  public float in2;
  public float out;

//////////////////////////////////////////////////////////////////////////
// changed
//////////////////////////////////////////////////////////////////////////

  public void changed(Slot slot)
  {
    super.changed(slot);  // generatedHeader
    // Note the != here. Recomputation happens for all slot names other than KitConst.str1, using
    // both current inputs each time.
    if (slot.name != KitConst.str1)
    {
      // in1 is passed first and in2 second, so swapping these fields changes the result.
      float tmpresult = Math_n.fmod(this.in1, this.in2, Sys.context);
      this.setFloat(KitConst.slotfmod_out, tmpresult);
    }
  }

//////////////////////////////////////////////////////////////////////////
// iInit
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();  // generatedHeader
    super.type = KitConst.typefmod;  // generatedHeader
  }
}
