/*
 * Casts the target to IntDecoder and passes its out7 byte through getBool and setBool.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out7 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out7; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out7 = value; }
}
