/*
 * Reads and writes FLatch's float in field, casting the untyped target before each read or write.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_FLatch_in extends SlotAccessor
{
    public final float getFloat(Object o) { return ((FLatch)o).in; }
    public final void setFloat(Object o, float value) { ((FLatch)o).in = value; }
}
