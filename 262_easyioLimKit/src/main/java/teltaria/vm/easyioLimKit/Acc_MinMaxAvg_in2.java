/*
 * Reads and writes MinMaxAvg's float in2 field directly, once the untyped target is cast.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in2 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in2; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in2 = value; }
}
