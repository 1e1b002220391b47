/*
 * Recomputes total units and total cost whenever one of four named slots changes while enable is
 * nonzero.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator
  extends Component
{
  public byte enable;
  public long totalPulseCount;
  public float unitPerCount;
  public float costPerUnit;
  public float totalUnit;
  public float totalCost;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slot names are compared by reference rather than by content.
    if (((((slot.name == KitConst.str94 ? 1 : 0) != 0) || ((slot.name == KitConst.str95 ? 1 : 0 ) != 0) || ((slot.name == KitConst.str96 ? 1 : 0 ) != 0) || ((slot.name == KitConst.str11 ? 1 : 0) != 0)) && (this.enable != 0)))
    {
      // For example, 250 pulses at 0.5 units per count gives a total of 125.
      setFloat(KitConst.slotpulseAccumulator_totalUnit, this.totalPulseCount * this.unitPerCount);
      // Reads this.totalUnit rather than the product just computed above.
      setFloat(KitConst.slotpulseAccumulator_totalCost, this.totalUnit * this.costPerUnit);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepulseAccumulator;
    this.unitPerCount = 1.0F;
    this.costPerUnit = 1.0F;
  }
}
