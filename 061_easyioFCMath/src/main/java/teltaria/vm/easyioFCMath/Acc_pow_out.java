/*
 * Gets and sets a pow object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((pow)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((pow)obj).out = value;
    }

    public Acc_pow_out()
    {
    }
}
