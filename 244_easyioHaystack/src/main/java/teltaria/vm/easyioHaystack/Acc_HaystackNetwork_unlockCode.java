/*
 * Returns a HaystackNetwork's unlockCode field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_unlockCode extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackNetwork)obj).unlockCode); }
}
