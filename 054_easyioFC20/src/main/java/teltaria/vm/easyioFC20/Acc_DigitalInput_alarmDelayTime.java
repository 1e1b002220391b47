/*
 * alarmDelayTime is a short read as unsigned: a stored -1 reads 65535, and writes keep the low 16
 * bits.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_alarmDelayTime extends SlotAccessor
{
    public final int getInt(Object obj) { return ((DigitalInput)obj).alarmDelayTime & 0xffff; }
    public final void setInt(Object obj, int v) { ((DigitalInput)obj).alarmDelayTime = (short)v; }
}
