/*
 * Reads and writes the float in field of a degDays object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_in
extends SlotAccessor
{
    public Acc_degDays_in() {}
    public final float getFloat(Object obj) { return ((degDays)obj).in; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).in = val; }
}
