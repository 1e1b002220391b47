/*
 * Gets and sets BSD's in8 as a bool slot, through a direct cast and field access.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in8 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in8; }
    public final void setBool(Object o, byte value) { ((BSD)o).in8 = value; }
}
