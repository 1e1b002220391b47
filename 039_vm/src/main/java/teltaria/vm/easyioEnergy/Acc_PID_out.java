/*
 * Reads and writes the float out field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_out
extends SlotAccessor
{
    public Acc_PID_out() {}
    public final float getFloat(Object obj) { return ((PID)obj).out; }
    public final void setFloat(Object obj, float val) { ((PID)obj).out = val; }
}
