/*
 * Reads and writes MinMaxAvg's float avg field directly, after casting the target to MinMaxAvg.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_avg extends SlotAccessor
{
    public final float getFloat(Object o) { return ((MinMaxAvg)o).avg; }
    public final void setFloat(Object o, float value) { ((MinMaxAvg)o).avg = value; }
}
