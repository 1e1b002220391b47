/*
 * Gets and sets a squareroot object's float out field by casting; passing any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_squareroot_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((squareroot)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((squareroot)obj).out = value;
    }

    public Acc_squareroot_out()
    {
    }
}
