/*
 * Gets and sets a floor object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_floor_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((floor)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((floor)obj).in = value;
    }

    public Acc_floor_in()
    {
    }
}
