/*
 * Returns a HaystackNetwork's status field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_status extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackNetwork)obj).status); }
}
