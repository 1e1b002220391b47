/*
 * Reads and writes MinMaxAvg's in6 float, with the target cast to MinMaxAvg first.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in6 extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).in6; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).in6 = value; }
}
