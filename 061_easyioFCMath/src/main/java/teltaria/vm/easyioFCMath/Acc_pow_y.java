/*
 * Gets and sets a pow object's float y field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_y extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((pow)obj).y;
    }

    public final void setFloat(Object obj, float value)
    {
        ((pow)obj).y = value;
    }

    public Acc_pow_y()
    {
    }
}
