/*
 * Gives bool-slot access to IntDecoder's out16, which is stored and returned as a raw byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out16 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out16; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out16 = value; }
}
