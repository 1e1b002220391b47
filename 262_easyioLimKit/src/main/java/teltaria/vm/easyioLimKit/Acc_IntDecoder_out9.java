/*
 * Gets and sets IntDecoder's out9 byte field as a bool slot after casting the target object.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out9 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out9; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out9 = value; }
}
