/*
 * Gets and sets an exp object's float out field by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.SlotAccessor;

public final class Acc_exp_out extends SlotAccessor
{

    public final float getFloat(Object obj)
    {
        return ((exp)obj).out;
    }

    public final void setFloat(Object obj, float value)
    {
        ((exp)obj).out = value;
    }

    public Acc_exp_out()
    {
    }
}
