/*
 * aoType is a short exposed as an int: setInt(65536) stores 0, since only the low 16 bits are
 * kept.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_aoType extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogOutput)obj).aoType & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogOutput)obj).aoType = (short)v; }
}
