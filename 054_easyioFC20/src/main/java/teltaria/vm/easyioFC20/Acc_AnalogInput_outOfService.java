/*
 * Byte-valued boolean slot for AnalogInput.outOfService, copied unchanged in both directions.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_outOfService extends SlotAccessor
{
    public final byte getBool(Object obj) { return ((AnalogInput)obj).outOfService; }
    public final void setBool(Object obj, byte v) { ((AnalogInput)obj).outOfService = v; }
}
