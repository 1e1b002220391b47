/*
 * Runs resetDegDaysTotal on a degDays object and returns nothing to the caller.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_resetDegDaysTotal
extends SlotAccessor
{
    public Acc_degDays_resetDegDaysTotal() {}
    public final void invokeVoid(Object obj) { ((degDays)obj).resetDegDaysTotal(); }
}
