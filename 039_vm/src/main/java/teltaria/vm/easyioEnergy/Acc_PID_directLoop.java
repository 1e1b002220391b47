/*
 * Gets and sets the directLoop flag of a PID object, stored as a raw byte.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_directLoop
extends SlotAccessor
{
    public Acc_PID_directLoop() {}
    public final byte getBool(Object obj) { return ((PID)obj).directLoop; }
    public final void setBool(Object obj, byte val) { ((PID)obj).directLoop = val; }
}
