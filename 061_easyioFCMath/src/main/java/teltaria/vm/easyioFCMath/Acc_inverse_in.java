/*
 * Gets and sets an inverse object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_inverse_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((inverse)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((inverse)obj).in = value;
    }

    public Acc_inverse_in()
    {
    }
}
