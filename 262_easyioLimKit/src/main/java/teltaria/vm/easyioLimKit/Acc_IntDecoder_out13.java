/*
 * Gets and sets IntDecoder's out13 as a bool slot, through direct field access after casting.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out13 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out13; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out13 = value; }
}
