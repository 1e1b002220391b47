/*
 * Gets and sets a pow object's float x field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_pow_x extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((pow)obj).x;
    }

    public final void setFloat(Object obj, float value)
    {
        ((pow)obj).x = value;
    }

    public Acc_pow_x()
    {
    }
}
