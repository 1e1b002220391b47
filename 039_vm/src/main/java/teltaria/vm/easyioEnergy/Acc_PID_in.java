/*
 * Reads and writes the float in field of a PID object directly.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_in
extends SlotAccessor
{
    public Acc_PID_in() {}
    public final float getFloat(Object obj) { return ((PID)obj).in; }
    public final void setFloat(Object obj, float val) { ((PID)obj).in = val; }
}
