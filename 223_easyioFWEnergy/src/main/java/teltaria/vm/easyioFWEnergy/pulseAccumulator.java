/*
 * Turns a pulse count into a unit total (count times unitPerCount) and a cost total (unit total
 * times costPerUnit), and recomputes both in changed only while enable is nonzero.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Accumulates a pulse count into unit and cost totals
 */
public class pulseAccumulator
  extends Component
{
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

  public byte enable;
  public float totalUnit;
  public float totalCost;
  public long      totalPulseCount;
  public float unitPerCount;
  public float costPerUnit;

//////////////////////////////////////////////////////////////////////////
// Component Interface
//////////////////////////////////////////////////////////////////////////


  @Override
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    // Matches names by reference, so only slot names that are these exact StrRef objects trigger a
    // recompute; totalUnit and totalCost are not in the list.
    if ((slot.name == KitConst.str75
      || slot.name == KitConst.str76
      || slot.name == KitConst.str77
      || slot.name == KitConst.str11) && enable != 0)
    {
      // 150 pulses at 0.5 units per count gives 75 units; the cost then multiplies the totalUnit
      // field by costPerUnit, so 0.2 per unit gives 15.
      setFloat(KitConst.slotpulseAccumulator_totalUnit,(totalPulseCount*unitPerCount));
      setFloat(KitConst.slotpulseAccumulator_totalCost,(totalUnit*costPerUnit));
    }
  }

//////////////////////////////////////////////////////////////////////////
// Constructor
//////////////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepulseAccumulator;

    // With both rates at 1 the unit total equals the pulse count; enable is left at 0, so no
    // totals are computed until it is set.
    unitPerCount = (float)(1.000000);
    costPerUnit = (float)(1.000000);
  }
}
