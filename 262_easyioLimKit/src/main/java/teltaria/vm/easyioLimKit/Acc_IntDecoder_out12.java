/*
 * Reads and writes IntDecoder's out12 field as a bool slot whose value is held in a byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out12 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out12; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out12 = value; }
}
