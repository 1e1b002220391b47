/*
 * Gives bool-slot access to BSD's in1 field, which is held as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in1 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in1; }
    public final void setBool(Object o, byte value) { ((BSD)o).in1 = value; }
}
