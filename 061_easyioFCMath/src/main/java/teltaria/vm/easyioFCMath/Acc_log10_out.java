/*
 * Gets and sets a log10 object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_log10_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((log10)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((log10)obj).out = value;
    }

    public Acc_log10_out()
    {
    }
}
