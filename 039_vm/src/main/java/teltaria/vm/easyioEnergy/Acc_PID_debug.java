/*
 * Gets and sets the debug flag of a PID object, stored as a byte.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_debug
extends SlotAccessor
{
    public Acc_PID_debug() {}
    public final byte getBool(Object obj) { return ((PID)obj).debug; }
    public final void setBool(Object obj, byte val) { ((PID)obj).debug = val; }
}
