/*
 * Lets the VM read and write AnalogFilterV2's int outPrecision directly; the cast throws
 * ClassCastException for any other object.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogFilterV2_outPrecision extends SlotAccessor
{
    @Override
    public final int getInt(Object obj)
    {
        return ((AnalogFilterV2)obj).outPrecision;
    }

    @Override
    public final void setInt(Object obj, int val)
    {
        ((AnalogFilterV2)obj).outPrecision = val;
    }
}
