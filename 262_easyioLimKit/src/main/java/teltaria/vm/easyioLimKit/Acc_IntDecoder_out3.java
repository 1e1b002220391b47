/*
 * Reads and writes IntDecoder's out3 as a bool slot; the setter stores whatever byte it receives.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_out3 extends SlotAccessor
{
    public final byte getBool(Object o) { return ((IntDecoder)o).out3; }
    public final void setBool(Object o, byte value) { ((IntDecoder)o).out3 = value; }
}
