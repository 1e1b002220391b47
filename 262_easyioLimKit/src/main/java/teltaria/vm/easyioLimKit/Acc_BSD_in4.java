/*
 * Reads and writes BSD's in4 field through a byte, and any byte value passes through unchanged.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in4 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in4; }
    public final void setBool(Object o, byte value) { ((BSD)o).in4 = value; }
}
