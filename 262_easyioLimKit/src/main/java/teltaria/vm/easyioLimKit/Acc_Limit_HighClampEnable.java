/*
 * Exposes Limit's HighClampEnable as a bool slot, read and written as a byte through a cast to
 * Limit.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_HighClampEnable extends SlotAccessor
{
    public final byte getBool(Object o) { return ((Limit)o).HighClampEnable; }
    public final void setBool(Object o, byte value) { ((Limit)o).HighClampEnable = value; }
}
