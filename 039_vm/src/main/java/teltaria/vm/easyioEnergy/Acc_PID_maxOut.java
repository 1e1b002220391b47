/*
 * Reads and writes the float maxOut field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_maxOut
extends SlotAccessor
{
    public Acc_PID_maxOut() {}
    public final float getFloat(Object obj) { return ((PID)obj).maxOut; }
    public final void setFloat(Object obj, float val) { ((PID)obj).maxOut = val; }
}
