/*
 * Reads and writes the float heatingDegDaysTotal field of a degDays object, with no range check on
 * the value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_heatingDegDaysTotal
extends SlotAccessor
{
    public Acc_degDays_heatingDegDaysTotal() {}
    public final float getFloat(Object obj) { return ((degDays)obj).heatingDegDaysTotal; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).heatingDegDaysTotal = val; }
}
