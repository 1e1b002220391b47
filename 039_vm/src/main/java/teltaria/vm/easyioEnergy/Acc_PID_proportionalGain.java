/*
 * Reads and writes the float proportionalGain field of a PID object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_proportionalGain
extends SlotAccessor
{
    public Acc_PID_proportionalGain() {}
    public final float getFloat(Object obj) { return ((PID)obj).proportionalGain; }
    public final void setFloat(Object obj, float val) { ((PID)obj).proportionalGain = val; }
}
