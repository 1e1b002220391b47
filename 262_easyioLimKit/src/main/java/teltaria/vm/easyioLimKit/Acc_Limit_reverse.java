/*
 * Exposes Limit's reverse field as a bool slot whose value is held in a byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_reverse extends SlotAccessor
{
    public final byte getBool(Object o) { return ((Limit)o).reverse; }
    public final void setBool(Object o, byte value) { ((Limit)o).reverse = value; }
}
