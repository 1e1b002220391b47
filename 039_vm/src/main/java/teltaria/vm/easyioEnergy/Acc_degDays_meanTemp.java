/*
 * Reads and writes the float meanTemp field of a degDays object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_meanTemp
extends SlotAccessor
{
    public Acc_degDays_meanTemp() {}
    public final float getFloat(Object obj) { return ((degDays)obj).meanTemp; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).meanTemp = val; }
}
