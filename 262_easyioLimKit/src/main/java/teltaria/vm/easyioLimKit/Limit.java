/*
 * Maps in linearly from inMin..inMax onto outMin..outMax, holding the ends, then optionally
 * mirrors the result within the output range and clamps it to HighLimit or LowLimit. The slope
 * outInRatio is cached: start computes it, and changed recomputes it when one of the four range
 * slots changes, so execute only multiplies.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class Limit extends Component
{
  
  public void start()
  {
    updateRatio();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot == KitConst.slotLimit_inMin || slot == KitConst.slotLimit_inMax || slot == KitConst.slotLimit_outMin || slot == KitConst.slotLimit_outMax)
    {
      updateRatio();
      return;
    }
    
  }
  
  public void execute()
  {
    float outvalue = 0;
    
    if (in <= inMin)
    {
      outvalue = outMin;
    }
    else if (!(in < inMax))
    {
      outvalue = outMax;
    }
    else
    {
      // With the defaults 0..4095 onto 0..100, an in of 819 gives 819 * 100/4095 = 20.
      outvalue = ((in - inMin) * outInRatio) + outMin;
    }
    
    
    if (reverse != 0)
    {
      // On 0..100, 20 becomes 80.
      outvalue = outMax - (outvalue - outMin);
    }
    
    // The high clamp is tested first, so it wins when both clamps apply.
    if (!(outvalue <= HighLimit) && HighClampEnable != 0)
    {
      setFloat(KitConst.slotLimit_out, HighLimit);
    }
    else if (outvalue < LowLimit && LowClampEnable != 0)
    {
      setFloat(KitConst.slotLimit_out, LowLimit);
    }
    else
    {
      setFloat(KitConst.slotLimit_out, outvalue);
    }
    
  }
  
  public void updateRatio()
  {
    // Equal bounds would divide by zero; a 0 ratio is then never used, because every input takes
    // the inMin or inMax branch.
    if (VmUtil.floatEQ(inMax, inMin))
    {
      outInRatio = 0;
    }
    else
    {
      outInRatio = (outMax - outMin) / (inMax - inMin);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLimit;
    inMin = 0;
    inMax = 4095;
    outMin = 0;
    outMax = 100;
    reverse = 0;
    LowClampEnable = 0;
    HighClampEnable = 0;
  }
  
  public float out;
  public float in;
  public float inMin;
  public float inMax;
  public float outMin;
  public float outMax;
  public byte reverse;
  public byte LowClampEnable;
  public float LowLimit;
  public byte HighClampEnable;
  public float HighLimit;

  public float outInRatio;
}
