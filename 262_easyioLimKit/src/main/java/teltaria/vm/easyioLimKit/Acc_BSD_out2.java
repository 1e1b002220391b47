/*
 * Gets and sets BSD's out2 as a bool slot; the setter stores the given byte without conversion.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out2 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out2; }
    public final void setBool(Object o, byte value) { ((BSD)o).out2 = value; }
}
