/*
 * decimalPoint is a short shown as an int: setInt keeps the low 16 bits, getInt returns 0..65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_decimalPoint extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogInput)obj).decimalPoint & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogInput)obj).decimalPoint = (short)v; }
}
