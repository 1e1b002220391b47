/*
 * Gets and sets a fabs object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_fabs_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((fabs)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((fabs)obj).in = value;
    }

    public Acc_fabs_in()
    {
    }
}
