/*
 * Reads and writes the float heatingDegDays field of a degDays object, with no range check on the
 * value.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_heatingDegDays
extends SlotAccessor
{
    public Acc_degDays_heatingDegDays() {}
    public final float getFloat(Object obj) { return ((degDays)obj).heatingDegDays; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).heatingDegDays = val; }
}
