/*
 * Gets and sets a log object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_log_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((log)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((log)obj).in = value;
    }

    public Acc_log_in()
    {
    }
}
