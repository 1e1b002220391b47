/*
 * Gets and sets an inverse object's float out field by casting; passing any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_inverse_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((inverse)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((inverse)obj).out = value;
    }

    public Acc_inverse_out()
    {
    }
}
