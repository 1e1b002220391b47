/*
 * Gets and sets FLatch's float out field directly, once the target is cast to FLatch.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_FLatch_out extends SlotAccessor
{
    public final float getFloat(Object o) { return ((FLatch)o).out; }
    public final void setFloat(Object o, float value) { ((FLatch)o).out = value; }
}
