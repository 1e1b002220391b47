/*
 * Reads and writes the float derivativeGain field of a PID object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_derivativeGain
extends SlotAccessor
{
    public Acc_PID_derivativeGain() {}
    public final float getFloat(Object obj) { return ((PID)obj).derivativeGain; }
    public final void setFloat(Object obj, float val) { ((PID)obj).derivativeGain = val; }
}
