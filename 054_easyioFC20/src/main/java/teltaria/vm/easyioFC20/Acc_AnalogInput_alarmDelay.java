/*
 * Exposes the short alarmDelay as an int: reads mask with 0xffff, so a stored -1 reads as 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_alarmDelay extends SlotAccessor
{
    public final int getInt(Object obj) { return ((AnalogInput)obj).alarmDelay & 0xffff; }
    public final void setInt(Object obj, int v) { ((AnalogInput)obj).alarmDelay = (short)v; }
}
