/*
 * Gets and sets BSD's in5 field as a bool slot, touching the byte field directly on each call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in5 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in5; }
    public final void setBool(Object o, byte value) { ((BSD)o).in5 = value; }
}
