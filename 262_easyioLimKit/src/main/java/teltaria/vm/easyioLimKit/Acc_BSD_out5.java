/*
 * Exposes BSD's out5 field as a bool slot whose value is held in a byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out5 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out5; }
    public final void setBool(Object o, byte value) { ((BSD)o).out5 = value; }
}
