/*
 * Reads and writes BSD's out1 byte field as a bool slot, casting the untyped target first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out1 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out1; }
    public final void setBool(Object o, byte value) { ((BSD)o).out1 = value; }
}
