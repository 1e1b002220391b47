/*
 * Reads or writes IntDecoder's out5 byte field directly to give bool-slot access.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out5 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out5; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out5 = value; }
}
