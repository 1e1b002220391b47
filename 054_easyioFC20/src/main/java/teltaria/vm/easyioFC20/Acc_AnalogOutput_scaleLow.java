/*
 * Float accessor for AnalogOutput.scaleLow, casting obj on every call.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_scaleLow extends SlotAccessor
{
    public final float getFloat(Object obj) { return ((AnalogOutput)obj).scaleLow; }
    public final void setFloat(Object obj, float v) { ((AnalogOutput)obj).scaleLow = v; }
}
