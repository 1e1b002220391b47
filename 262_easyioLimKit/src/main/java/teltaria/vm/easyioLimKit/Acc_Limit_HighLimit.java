/*
 * Reads and writes Limit's float HighLimit field, casting the untyped target to Limit on each
 * call.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_HighLimit extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).HighLimit; }
    public final void setFloat(Object o, float value) { ((Limit)o).HighLimit = value; }
}
