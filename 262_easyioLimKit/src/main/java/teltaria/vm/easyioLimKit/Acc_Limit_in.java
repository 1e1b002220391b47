/*
 * Reads and writes Limit's float in field, through a cast and direct field access.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_Limit_in extends SlotAccessor
{
    public final float getFloat(Object o) { return ((Limit)o).in; }
    public final void setFloat(Object o, float value) { ((Limit)o).in = value; }
}
