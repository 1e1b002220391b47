/*
 * Byte-valued boolean for DigitalInput.alarmEnable, copied unchanged by getBool and setBool.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_alarmEnable extends SlotAccessor
{
    public final byte getBool(Object obj) { return ((DigitalInput)obj).alarmEnable; }
    public final void setBool(Object obj, byte v) { ((DigitalInput)obj).alarmEnable = v; }
}
