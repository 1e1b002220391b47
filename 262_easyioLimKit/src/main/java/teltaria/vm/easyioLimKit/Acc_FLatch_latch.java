/*
 * Exposes FLatch's latch field as a bool slot whose value is stored as a byte.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_FLatch_latch extends SlotAccessor
{
    public final byte getBool(Object o) { return ((FLatch)o).latch; }
    public final void setBool(Object o, byte value) { ((FLatch)o).latch = value; }
}
