/*
 * Reads and writes the float errSum field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_errSum
extends SlotAccessor
{
    public Acc_PID_errSum() {}
    public final float getFloat(Object obj) { return ((PID)obj).errSum; }
    public final void setFloat(Object obj, float val) { ((PID)obj).errSum = val; }
}
