/*
 * Exposes the byte onDisable of a PID as an int, masked to 0 to 255.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_onDisable
extends SlotAccessor
{
    public Acc_PID_onDisable() {}
    /**
     * Masking reads the byte as unsigned, so stored -1 returns 255.
     */
    public final int getInt(Object obj) { return ((PID)obj).onDisable&0xff; }
    /**
     * The cast keeps only the low 8 bits, so setting 256 stores 0.
     */
    public final void setInt(Object obj, int val) { ((PID)obj).onDisable = (byte)val; }
}
