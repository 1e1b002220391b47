/*
 * Reads and writes the float minOut field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_minOut
extends SlotAccessor
{
    public Acc_PID_minOut() {}
    public final float getFloat(Object obj) { return ((PID)obj).minOut; }
    public final void setFloat(Object obj, float val) { ((PID)obj).minOut = val; }
}
