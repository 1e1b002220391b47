/*
 * Reads and writes the float baseTemp field of a degDays object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_baseTemp
extends SlotAccessor
{
    public Acc_degDays_baseTemp() {}
    public final float getFloat(Object obj) { return ((degDays)obj).baseTemp; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).baseTemp = val; }
}
