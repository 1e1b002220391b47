/*
 * Byte accessor for AnalogOutput.outOfService, storing whatever byte the caller passes.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_outOfService extends SlotAccessor
{
    public final byte getBool(Object obj) { return ((AnalogOutput)obj).outOfService; }
    public final void setBool(Object obj, byte v) { ((AnalogOutput)obj).outOfService = v; }
}
