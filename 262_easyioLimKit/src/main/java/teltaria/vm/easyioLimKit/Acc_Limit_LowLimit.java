/*
 * Gets and sets Limit's float LowLimit field directly after casting the target to Limit.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_LowLimit extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).LowLimit; }
    public final void setFloat(Object o, float value) { ((Limit)o).LowLimit = value; }
}
