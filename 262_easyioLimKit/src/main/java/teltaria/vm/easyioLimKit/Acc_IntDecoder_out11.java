/*
 * Reads and writes IntDecoder's out11 byte as a bool slot, passing values through unchanged.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out11 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out11; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out11 = value; }
}
