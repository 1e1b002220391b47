/*
 * Reads and writes Limit's float outMax field directly, casting the untyped target first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_outMax extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).outMax; }
    public final void setFloat(Object o, float value) { ((Limit)o).outMax = value; }
}
