/*
 * Gives byte-backed bool-slot access to IntDecoder's out8 field, with no conversion in either
 * direction.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out8 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out8; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out8 = value; }
}
