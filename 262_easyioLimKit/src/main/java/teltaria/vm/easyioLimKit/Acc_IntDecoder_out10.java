/*
 * Casts the target to IntDecoder, then gets or sets its out10 byte field as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out10 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out10; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out10 = value; }
}
