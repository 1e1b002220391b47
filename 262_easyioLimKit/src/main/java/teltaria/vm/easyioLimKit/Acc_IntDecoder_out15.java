/*
 * Casts the target to IntDecoder to read or write its out15 byte as a bool slot.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out15 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out15; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out15 = value; }
}
