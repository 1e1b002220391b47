/*
 * Clamps in between lowLimit and highLimit and writes it to out, recomputing on start and whenever
 * in or either limit changes.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * AnalogLimit: clamps in to [lowLimit, highLimit].
 */
public class AnalogLimit
  extends Component
{ 
  public void perform()
  {
    // The high limit is tested first and negated, so NaN yields highLimit, and if lowLimit exceeds
    // highLimit any in above highLimit still yields highLimit; e.g. limits 0 and 100 map 150 to
    // 100, -5 to 0.
    if (!(in <= highLimit))
    {
      setFloat(KitConst.slotAnalogLimit_out, highLimit);
    }
    else if (in < lowLimit)
    {
      setFloat(KitConst.slotAnalogLimit_out, lowLimit);
    }
    else
    {
      setFloat(KitConst.slotAnalogLimit_out, in);    
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.nameIn ||
        slot.name == KitConst.nameLowLimit ||
        slot.name == KitConst.nameHighLimit )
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
  public float lowLimit;
  public float highLimit;

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeAnalogLimit;
    highLimit = 100.0f;
  }
  
}
