/*
 * Casts the target to Limit, then gets or sets its float out field.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_out extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).out; }
    public final void setFloat(Object o, float value) { ((Limit)o).out = value; }
}
