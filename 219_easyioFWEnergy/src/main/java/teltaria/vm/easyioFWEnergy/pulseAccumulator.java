/*
 * Keeps running totals for a pulse counter: when any of the tracked slots changes and the
 * component is enabled, it recomputes total units from the pulse count and total cost from units.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator extends Component {

	public byte enable;
  
    public float totalUnit;
    
    public float totalCost;
    
    public long totalPulseCount;	
    
    public float unitPerCount;
    
    public float costPerUnit;
    
    public void changed (Slot slot) {
		super.changed(slot); 		//execute Component.changed()
		//recalculate totals when one of these slots changed
		if ((slot.name == KitConst.str81) ||
			(slot.name == KitConst.str82) ||
			(slot.name == KitConst.str83) ||
			(slot.name == KitConst.str19))
		{
			if (enable != 0) { //check whether it is enabled
				// Example: 250 pulses at 0.5 units per count give 125 units.
				setFloat(KitConst.slotpulseAccumulator_totalUnit, totalPulseCount * unitPerCount);
				setFloat(KitConst.slotpulseAccumulator_totalCost, totalUnit * costPerUnit);
			}
		}
    }
    
    public void _iInit() {
		super._iInit();
		super.type = KitConst.typepulseAccumulator;
		
		unitPerCount=1.0F;
		costPerUnit=1.0F;
    }

}
