/*
 * Lets the VM read and write AnalogFilter's int outPrecision directly; the cast throws
 * ClassCastException for any other object.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogFilter_outPrecision extends SlotAccessor
{
    @Override
    public final int getInt(Object obj)
    {
        return ((AnalogFilter)obj).outPrecision;
    }

    @Override
    public final void setInt(Object obj, int val)
    {
        ((AnalogFilter)obj).outPrecision = val;
    }
}
