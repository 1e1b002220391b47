/*
 * Reads and writes AnalogInput.minValue as a float; setFloat overwrites it directly.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogInput_minValue extends SlotAccessor
{
    public final float getFloat(Object obj) { return ((AnalogInput)obj).minValue; }
    public final void setFloat(Object obj, float v) { ((AnalogInput)obj).minValue = v; }
}
