/*
 * Passes AnalogInput.alarmReset through as a raw byte both ways, storing any byte value unchanged.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_alarmReset extends SlotAccessor
{
    public final byte getBool(Object obj) { return ((AnalogInput)obj).alarmReset; }
    public final void setBool(Object obj, byte v) { ((AnalogInput)obj).alarmReset = v; }
}
