/*
 * Gets and sets a fabs object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_fabs_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((fabs)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((fabs)obj).out = value;
    }

    public Acc_fabs_out()
    {
    }
}
