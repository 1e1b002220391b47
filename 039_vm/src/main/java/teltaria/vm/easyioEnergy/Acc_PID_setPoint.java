/*
 * Reads and writes the float setPoint field of a PID object cast from Object, unvalidated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_setPoint
extends SlotAccessor
{
    public Acc_PID_setPoint() {}
    public final float getFloat(Object obj) { return ((PID)obj).setPoint; }
    public final void setFloat(Object obj, float val) { ((PID)obj).setPoint = val; }
}
