/*
 * Gets and sets BSD's in3 byte as a bool slot; a target that is not a BSD makes the cast throw
 * ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_in3 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).in3; }
    public final void setBool(Object o, byte value) { ((BSD)o).in3 = value; }
}
