/*
 * Exposes the byte unit of a degDays object as an int, masked to 0 to 255.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_unit
extends SlotAccessor
{
    public Acc_degDays_unit() {}
    /**
     * Without the mask a stored byte of -2 would read back as -2 instead of 254.
     */
    public final int getInt(Object obj) { return ((degDays)obj).unit&0xff; }
    public final void setInt(Object obj, int val) { ((degDays)obj).unit = (byte)val; }
}
