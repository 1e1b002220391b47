/*
 * Gets and sets an exp object's float in field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_exp_in extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((exp)obj).in;
    }

    public final void setFloat(Object obj, float value)
    {
        ((exp)obj).in = value;
    }

    public Acc_exp_in()
    {
    }
}
