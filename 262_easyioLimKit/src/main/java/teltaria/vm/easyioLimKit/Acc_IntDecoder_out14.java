/*
 * Exposes IntDecoder's out14 byte field to slot access through getBool and setBool.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out14 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out14; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out14 = value; }
}
