/*
 * Gives bool-slot access to IntDecoder's out1, read and written as a byte after a cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out1 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out1; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out1 = value; }
}
