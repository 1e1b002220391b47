/*
 * Gets and sets a log10 object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_log10_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((log10)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((log10)obj).in = value;
    }

    public Acc_log10_in()
    {
    }
}
