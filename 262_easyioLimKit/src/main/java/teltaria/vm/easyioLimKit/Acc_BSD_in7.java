/*
 * Exposes BSD's in7 through getBool and setBool, storing the byte exactly as it is supplied.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in7 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in7; }
    public final void setBool(Object o, byte value) { ((BSD)o).in7 = value; }
}
