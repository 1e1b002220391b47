/*
 * Reads and writes the int lastDay field of a degDays object, with no range check.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_degDays_lastDay
extends SlotAccessor
{
    public Acc_degDays_lastDay() {}
    public final int getInt(Object obj) { return ((degDays)obj).lastDay; }
    public final void setInt(Object obj, int val) { ((degDays)obj).lastDay = val; }
}
