/*
 * Reads and writes the float maxTemp field of a degDays object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_maxTemp
extends SlotAccessor
{
    public Acc_degDays_maxTemp() {}
    public final float getFloat(Object obj) { return ((degDays)obj).maxTemp; }
    public final void setFloat(Object obj, float val) { ((degDays)obj).maxTemp = val; }
}
