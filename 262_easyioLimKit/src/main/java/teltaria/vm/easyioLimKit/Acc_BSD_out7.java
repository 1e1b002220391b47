/*
 * Reads and writes BSD's out7 byte field as a bool slot, with the value left as is.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out7 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out7; }
    public final void setBool(Object o, byte value) { ((BSD)o).out7 = value; }
}
