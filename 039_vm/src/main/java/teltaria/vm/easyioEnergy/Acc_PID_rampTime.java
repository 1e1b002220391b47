/*
 * Reads and writes the int rampTime field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_rampTime
extends SlotAccessor
{
    public Acc_PID_rampTime() {}
    public final int getInt(Object obj) { return ((PID)obj).rampTime; }
    public final void setInt(Object obj, int val) { ((PID)obj).rampTime = val; }
}
