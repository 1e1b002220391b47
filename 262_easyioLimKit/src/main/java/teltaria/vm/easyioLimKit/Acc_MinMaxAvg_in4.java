/*
 * Gives float-slot access to MinMaxAvg's in4 field; the setter stores the value unchanged.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in4 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in4; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in4 = value; }
}
