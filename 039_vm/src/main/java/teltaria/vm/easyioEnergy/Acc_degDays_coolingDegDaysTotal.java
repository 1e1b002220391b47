/*
 * Reads and writes the float coolingDegDaysTotal field of a degDays object, with no range check on
 * the value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_coolingDegDaysTotal
extends SlotAccessor
{
    public Acc_degDays_coolingDegDaysTotal() {}
    public final float getFloat(Object obj) { return ((degDays)obj).coolingDegDaysTotal; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).coolingDegDaysTotal = val; }
}
