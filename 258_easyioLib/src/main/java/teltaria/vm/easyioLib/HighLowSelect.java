/*
 * Keeps the largest and smallest of in1, in2 and in3 in high and low, recomputed only when one of
 * the three inputs changes, since no start method is defined.
 */
package teltaria.vm.easyioLib;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * HighLowSelect: outputs the highest and lowest of three inputs.
 */
public class HighLowSelect
  extends Component
{ 
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot.name == KitConst.nameIn1 || 
        slot.name == KitConst.nameIn2 ||
        slot.name == KitConst.nameIn3)
    {
      float hValue = in1;
      float lValue = in1;
      
      // Example: in1 3, in2 7, in3 5 gives high 7, low 3; a NaN in3 always ends as high, but a NaN
      // in2 or in3 never becomes low.
      if (!(in2 <= hValue))
        hValue = in2;
      if (!(in3 <= hValue))
        hValue = in3;
      if (in2 < lValue)
        lValue = in2;
      if (in3 < lValue)
        lValue = in3;
            
      setFloat(KitConst.slotHighLowSelect_high, hValue);
      setFloat(KitConst.slotHighLowSelect_low, lValue);
      
    }    
  }
  
  public float high;
  public float low;
  public float in1;
  public float in2;
  public float in3;

//////////////////////////////////////////////////////////////////////////
// Init
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeHighLowSelect;
  }
  
}
