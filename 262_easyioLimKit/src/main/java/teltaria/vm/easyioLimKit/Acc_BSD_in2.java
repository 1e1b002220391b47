/*
 * Casts the target to BSD, then reads or writes its byte-valued in2 field as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in2 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in2; }
    public final void setBool(Object o, byte value) { ((BSD)o).in2 = value; }
}
