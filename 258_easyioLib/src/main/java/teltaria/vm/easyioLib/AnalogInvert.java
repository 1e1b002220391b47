/*
 * Reflects in about the midpoint of min and max into out, pinning out-of-range inputs to the
 * opposite bound; perform runs on start and whenever in, min or max changes.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * AnalogInvert: mirrors in within [min, max]; out of range gives the opposite bound.
 */
public class AnalogInvert
  extends Component
{ 
  public void perform()
  {
    if (in < min)
    {
      setFloat(KitConst.slotAnalogInvert_out, max);
    }
    else if (!(in <= max))
    {
      // The negated test, rather than in > max, also sends a NaN in here, giving min.
      setFloat(KitConst.slotAnalogInvert_out, min);
    }
    else
    {
      // Example: min 0, max 100, in 30 gives 70.
      setFloat(KitConst.slotAnalogInvert_out, max+min-in);    
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.nameIn ||
        slot.name == KitConst.nameMin ||
        slot.name == KitConst.nameMax )
    {
      perform();
    }
  }

  public void start()
  {
    perform();
  }
  
  public float out;
  public float in;
  public float min;
  public float max;

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogInvert;
    // min keeps Java's default 0, so a new instance maps over 0 to 100.
    max = 100.0f;
  }
  
}
