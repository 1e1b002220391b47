/*
 * Casts the target to MinMaxAvg, then gets or sets its float in3 field.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in3 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in3; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in3 = value; }
}
