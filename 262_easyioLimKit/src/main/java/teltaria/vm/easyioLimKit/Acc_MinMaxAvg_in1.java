/*
 * Gets and sets MinMaxAvg's float in1 field, casting the target to MinMaxAvg first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in1 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in1; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in1 = value; }
}
