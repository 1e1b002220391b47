/*
 * Gets and sets a ceiling object's float out field by casting; passing any other object type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_ceiling_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((ceiling)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((ceiling)obj).out = value;
    }

    public Acc_ceiling_out()
    {
    }
}
