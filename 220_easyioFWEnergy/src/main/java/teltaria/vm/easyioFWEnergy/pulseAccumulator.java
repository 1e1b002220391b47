package teltaria.vm.easyioFWEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pulseAccumulator
extends Component
{    
   /**
    * Totals are recomputed only when enable is nonzero and one of the listed slots changed.
    * totalCost reads totalUnit, so totalUnit is set first: 250 pulses × 0.5 = 125 units, × 0.2 =
    * 25 cost.
    */
   public void changed(Slot slot)
   {
      super.changed(slot);

      //Check if property changed.
      if((slot.name == KitConst.str74
       || slot.name == KitConst.str75
       || slot.name == KitConst.str76
       || slot.name == KitConst.str11) && enable != 0)
      {
         //Set new value for total unit and total cost.
         //Set totalUnit in KitConst.slotpulseAccumulator_totalUnit.
         setFloat(KitConst.slotpulseAccumulator_totalUnit,(float)(totalPulseCount*unitPerCount));

         //Set totalCost output in "KitConst.slotpulseAccumulator_totalCost".
         setFloat(KitConst.slotpulseAccumulator_totalCost,(float)(totalUnit*costPerUnit));
      }
   }

   /**
    * With both factors defaulting to 1.0, totalUnit equals the pulse count and totalCost equals
    * totalUnit.
    */
   public void _iInit()
   {
      super._iInit();
      type = KitConst.typepulseAccumulator;

      //Set default values.
      //Set unit per count default value.
      unitPerCount = 1.0f;

      //Set cost per unit default value.
      costPerUnit = 1.0f;
   }

   public byte enable;

   public float totalUnit;

   public float totalCost;

   public long totalPulseCount;

   public float unitPerCount;

   public float costPerUnit;
}
