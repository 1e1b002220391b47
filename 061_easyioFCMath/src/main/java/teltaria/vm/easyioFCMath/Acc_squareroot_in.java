/*
 * Gets and sets a squareroot object's float in field by casting; passing any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_squareroot_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((squareroot)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((squareroot)obj).in = value;
    }

    public Acc_squareroot_in()
    {
    }
}
