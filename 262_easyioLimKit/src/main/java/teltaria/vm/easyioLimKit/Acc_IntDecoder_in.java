/*
 * Reads and writes IntDecoder's int in field; a target that is not an IntDecoder fails the cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_IntDecoder_in extends SlotAccessor
{
    public final int getInt(Object o) { return ((IntDecoder)o).in; }
    public final void setInt(Object o, int value) { ((IntDecoder)o).in = value; }
}
