/*
 * Gives bool-slot access to Limit's LowClampEnable, which is stored as a byte and passed through
 * unchanged.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_LowClampEnable extends SlotAccessor
{
    public final byte getBool(Object o) { return ((Limit)o).LowClampEnable; }
    public final void setBool(Object o, byte value) { ((Limit)o).LowClampEnable = value; }
}
