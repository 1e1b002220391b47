/*
 * Gets and sets a log object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_log_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((log)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((log)obj).out = value;
    }

    public Acc_log_out()
    {
    }
}
