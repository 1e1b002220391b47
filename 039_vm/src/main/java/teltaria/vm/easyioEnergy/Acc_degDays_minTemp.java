/*
 * Reads and writes the float minTemp field of a degDays object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_minTemp
extends SlotAccessor
{
    public Acc_degDays_minTemp() {}
    public final float getFloat(Object obj) { return ((degDays)obj).minTemp; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).minTemp = val; }
}
