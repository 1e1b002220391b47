/*
 * Reads and writes the float offset_bias field of a PID object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_offset_bias
extends SlotAccessor
{
    public Acc_PID_offset_bias() {}
    public final float getFloat(Object obj) { return ((PID)obj).offset_bias; }
    public final void setFloat(Object obj, float val) { ((PID)obj).offset_bias = val; }
}
