/*
 * Returns a HaystackTag's mark field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackTag_mark extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackTag)obj).mark); }
}
