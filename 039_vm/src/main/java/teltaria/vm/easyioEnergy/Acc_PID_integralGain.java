/*
 * Reads and writes the float integralGain field of a PID object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_integralGain
extends SlotAccessor
{
    public Acc_PID_integralGain() {}
    public final float getFloat(Object obj) { return ((PID)obj).integralGain; }
    public final void setFloat(Object obj, float val) { ((PID)obj).integralGain = val; }
}
