/*
 * Exposes IntDecoder's out4 as a byte-valued bool slot by casting the target to IntDecoder.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out4 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out4; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out4 = value; }
}
