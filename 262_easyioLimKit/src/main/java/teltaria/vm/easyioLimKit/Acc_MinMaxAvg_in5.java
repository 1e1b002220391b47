/*
 * Gets and sets MinMaxAvg's float in5 field through a direct cast and field access.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in5 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in5; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in5 = value; }
}
