/*
 * Reads and writes the int executeFrequency field of a PID object, with no check on the value
 * stored.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_executeFrequency
extends SlotAccessor
{
    public Acc_PID_executeFrequency() {}
    public final int getInt(Object obj) { return ((PID)obj).executeFrequency; }
    public final void setInt(Object obj, int val) { ((PID)obj).executeFrequency = val; }
}
