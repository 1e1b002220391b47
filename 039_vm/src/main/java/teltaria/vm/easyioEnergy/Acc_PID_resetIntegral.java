/*
 * Runs resetIntegral on a PID object; it returns nothing.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_resetIntegral
extends SlotAccessor
{
    public Acc_PID_resetIntegral() {}
    public final void invokeVoid(Object obj) { ((PID)obj).resetIntegral(); }
}
