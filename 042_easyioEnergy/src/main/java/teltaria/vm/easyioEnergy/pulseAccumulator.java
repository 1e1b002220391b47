package teltaria.vm.easyioEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator extends Component
{
  /**
   * Sets this slot to true to enable the pulse accumulation.
   */
  public byte enable;

  
  /**
   * Sets the unit value for each pulse.  
   */
  public float unitPerCount; 
  

  
  /**
   * Number of pulses counted.
   */
  public long totalPulseCount;
    
  /**
   * Cost per unit.
   */  
  public float costPerUnit;  
  
  /**
   * totalPulseCount multiplied by unitPerCount.
   */
  public float totalUnit;
  
  /**
   * Multiplies totalUnit by costPerUnit to produce a total cost value.
   */
  public float totalCost;

  
  @Override public void  changed(Slot slot)
  {
    super.changed(slot);
    
    // Recalculate the totals when one of the watched slots changes while enabled
    if ((slot.name == KitConst.str187 || 
         slot.name == KitConst.str188 || 
         slot.name == KitConst.str189 ||
         slot.name == KitConst.str119)
         && enable != 0)
    {
      // long times float yields a float, e.g. 1000 pulses at 0.5 gives 500.0; very large counts
      // lose precision.
      setFloat(KitConst.slotpulseAccumulator_totalUnit, totalPulseCount * unitPerCount);
      // Reads totalUnit, so it must stay after the line that sets it; swapping them would compute
      // cost from the previous unit total.
      setFloat(KitConst.slotpulseAccumulator_totalCost, totalUnit * costPerUnit);

    }
  }

  
  @Override  public void _iInit()
  {
    super._iInit();
    
    this.type=KitConst.typepulseAccumulator;
    
    // Defaults of 1.0 make totals equal the raw pulse count until configured.
    this.unitPerCount=1.0F;
    this.costPerUnit=1.0F;
  }
}
