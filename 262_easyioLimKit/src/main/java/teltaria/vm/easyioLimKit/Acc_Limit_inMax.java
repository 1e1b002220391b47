/*
 * Reads and writes Limit's float inMax field, with the target cast to Limit first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_inMax extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).inMax; }
    public final void setFloat(Object o, float value) { ((Limit)o).inMax = value; }
}
