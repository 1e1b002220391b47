/*
 * Reads and writes AnalogOutput.emergency as a float through the generic slot interface.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_emergency extends SlotAccessor
{
    public final float getFloat(Object obj) { return ((AnalogOutput)obj).emergency; }
    public final void setFloat(Object obj, float v) { ((AnalogOutput)obj).emergency = v; }
}
