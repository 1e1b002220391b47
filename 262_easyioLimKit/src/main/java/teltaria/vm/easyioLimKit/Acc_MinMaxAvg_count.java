/*
 * Reads and writes MinMaxAvg's int count field; the setter stores the given int as it is.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_count extends SlotAccessor
{
    public final int getInt(Object o) { return ((MinMaxAvg)o).count; }
    public final void setInt(Object o, int value) { ((MinMaxAvg)o).count = value; }
}
