/*
 * Gets and sets IntDecoder's out6 field as a bool slot whose value is held as a byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out6 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out6; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out6 = value; }
}
