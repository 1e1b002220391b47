/*
 * Casts the target to BSD to expose its in6 byte field as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in6 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in6; }
    public final void setBool(Object o, byte value) { ((BSD)o).in6 = value; }
}
