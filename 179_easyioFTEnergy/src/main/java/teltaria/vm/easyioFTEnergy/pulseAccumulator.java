/*
 * Component that turns a pulse count into total units and total cost. Whenever the count, either
 * rate or enable changes while enabled, changed() recomputes both totals through their slots. Both
 * rates start at 1.0, so by default the totals equal the count.
 */
package teltaria.vm.easyioFTEnergy;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

@SuppressWarnings("all        ")
public class pulseAccumulator extends Component {

    @Override
    public void changed(Slot slot) {
        super.changed(slot);
        // Runs only while enabled and only for the four input slots, matched by reference.
        // Example: 100 pulses at 0.5 units per count give 50 units, and at 0.2 per unit give a
        // cost of 10.
        if ((slot.name == KitConst.TOTAL_PULSE_COUNT || slot.name == KitConst.UNIT_PER_COUNT || slot.name == KitConst.COST_PER_UNIT || slot.name == KitConst.ENABLE) && enable != 0) {
            this.setFloat(KitConst.slotpulseAccumulator_totalUnit, this.totalPulseCount * this.unitPerCount);
            this.setFloat(KitConst.slotpulseAccumulator_totalCost, this.totalUnit * this.costPerUnit);
        }
    }

    public byte enable;
    public float totalUnit;
    public float totalCost;
    public long totalPulseCount;
    public float unitPerCount;
    public float costPerUnit;

    public void _iInit() {
        super._iInit();
        this.type = KitConst.typepulseAccumulator;
        this.unitPerCount = 1.0f;
        this.costPerUnit = 1.0f;
    }
}
