/*
 * Casts the untyped target to MinMaxAvg to read or write its float in7 field.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in7 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in7; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in7 = value; }
}
