/*
 * Gets and sets the enable flag of a PID object, stored as a byte.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_enable
extends SlotAccessor
{
    public Acc_PID_enable() {}
    public final byte getBool(Object obj) { return ((PID)obj).enable; }
    public final void setBool(Object obj, byte val) { ((PID)obj).enable = val; }
}
