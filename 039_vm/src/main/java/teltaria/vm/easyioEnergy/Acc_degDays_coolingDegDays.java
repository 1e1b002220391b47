/*
 * Reads and writes the float coolingDegDays field of a degDays object, with no range check on the
 * value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_coolingDegDays
extends SlotAccessor
{
    public Acc_degDays_coolingDegDays() {}
    public final float getFloat(Object obj) { return ((degDays)obj).coolingDegDays; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).coolingDegDays = val; }
}
