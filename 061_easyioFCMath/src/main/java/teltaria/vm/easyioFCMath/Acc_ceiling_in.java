/*
 * Gets and sets a ceiling object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_ceiling_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((ceiling)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((ceiling)obj).in = value;
    }

    public Acc_ceiling_in()
    {
    }
}
