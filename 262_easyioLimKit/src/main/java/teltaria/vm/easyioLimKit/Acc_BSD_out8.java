/*
 * Casts the target to BSD to read or write its out8 byte field as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out8 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out8; }
    public final void setBool(Object o, byte value) { ((BSD)o).out8 = value; }
}
