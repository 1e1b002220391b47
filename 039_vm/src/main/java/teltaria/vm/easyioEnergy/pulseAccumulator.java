/*
 * Turns a pulse count into unit and cost totals: when an input slot changes and enable is nonzero,
 * totalUnit becomes totalPulseCount times unitPerCount and totalCost becomes totalUnit times
 * costPerUnit.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator extends Component
{ 
 public void _iInit() 
 { 
  super._iInit(); 
  super.type = KitConst.typepulseAccumulator; 
  // With both factors at 1.0, 10 pulses give 10 units costing 10.
  unitPerCount = 1.0F; 
  costPerUnit = 1.0F; 
 }


  public byte	    enable;          
  public float    unitPerCount;          
  public float    costPerUnit;          

  public long 	totalPulseCount;          
  public float	totalUnit;          
  public float    totalCost;          

 public void changed(Slot slot) {        
         super.changed(slot);
        // Recalculate totals only when one of the input slots changed
        boolean updFlag = ((slot.name == KitConst.str188) || (slot.name == KitConst.str189) || (slot.name == KitConst.str190) 
				|| (slot.name == KitConst.str120));
        // When enable is zero, the totals keep their old values.
        if (updFlag && (enable != 0))
        {
	 	super.setFloat(KitConst.slotpulseAccumulator_totalUnit, totalPulseCount * unitPerCount);
	 	// Reads totalUnit, so it comes after the unit update.
	 	super.setFloat(KitConst.slotpulseAccumulator_totalCost, totalUnit * costPerUnit);
        }
 } 
}
