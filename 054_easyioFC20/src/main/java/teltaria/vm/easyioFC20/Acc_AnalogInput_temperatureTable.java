/*
 * temperatureTable is a short seen as an unsigned int: a stored -2 reads back as 65534.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_temperatureTable extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogInput)obj).temperatureTable & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogInput)obj).temperatureTable = (short)v; }
}
