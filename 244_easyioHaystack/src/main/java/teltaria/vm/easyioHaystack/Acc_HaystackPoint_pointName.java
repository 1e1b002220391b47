/*
 * Returns a HaystackPoint's pointName field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackPoint_pointName extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackPoint)obj).pointName); }
}
