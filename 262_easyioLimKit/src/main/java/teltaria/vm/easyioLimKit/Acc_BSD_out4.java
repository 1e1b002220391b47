/*
 * Gives byte-backed bool-slot access to BSD's out4 field, reading and writing it directly after
 * the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out4 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out4; }
    public final void setBool(Object o, byte value) { ((BSD)o).out4 = value; }
}
