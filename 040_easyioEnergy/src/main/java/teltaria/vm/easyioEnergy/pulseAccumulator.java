/*
 * Keeps pulse-based totals: when enable is set and one of four named slots changes, totalUnit
 * becomes totalPulseCount times unitPerCount and totalCost becomes totalUnit times costPerUnit.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator extends Component
{
	public byte enable;
	public float totalUnit;
	public float unitPerCount;
	public float totalCost;
	public float costPerUnit;
	public long  totalPulseCount;
	
	@Override
	public void changed(Slot slot)
	{
		super.changed(slot);
		
		// Slot names are compared by reference with the KitConst strings, not by their content.
		boolean updateTrigger = (slot.name==KitConst.str207 || slot.name==KitConst.str208 || slot.name==KitConst.str209 || slot.name==KitConst.str120);
		
		if(updateTrigger && enable != 0)
		{
			// Example: 150 pulses at 0.01 per count give 1.5.
			setFloat(KitConst.slotpulseAccumulator_totalUnit, totalPulseCount*unitPerCount);
			setFloat(KitConst.slotpulseAccumulator_totalCost, totalUnit*costPerUnit);
		}
	}

	public void _iInit()
	{
		super._iInit();
		type = KitConst.typepulseAccumulator;
		unitPerCount =1;
		costPerUnit=1;
	}

}
