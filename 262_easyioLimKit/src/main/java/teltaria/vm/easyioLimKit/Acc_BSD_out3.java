/*
 * Casts the target to BSD, then gets or sets its out3 byte field as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out3 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out3; }
    public final void setBool(Object o, byte value) { ((BSD)o).out3 = value; }
}
