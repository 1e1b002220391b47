/*
 * Gets and sets BSD's out6 byte directly, after casting the untyped target to BSD.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_out6 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((BSD)o).out6; }
    public final void setBool(Object o, byte value) { ((BSD)o).out6 = value; }
}
