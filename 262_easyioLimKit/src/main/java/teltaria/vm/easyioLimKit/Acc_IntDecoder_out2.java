/*
 * Gets and sets IntDecoder's out2 byte field as a bool slot, casting the untyped target first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out2 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out2; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out2 = value; }
}
