/*
 * Returns the status field of a degDays object; no setter is provided.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_status
extends SlotAccessor
{
    public Acc_degDays_status() {}
    public final Object getBuf(Object obj) { return ((degDays)obj).status; }
}
