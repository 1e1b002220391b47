/*
 * Gets and sets a floor object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_floor_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((floor)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((floor)obj).out = value;
    }

    public Acc_floor_out()
    {
    }
}
