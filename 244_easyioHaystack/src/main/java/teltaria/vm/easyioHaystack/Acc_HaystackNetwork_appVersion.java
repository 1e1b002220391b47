/*
 * Returns a HaystackNetwork's appVersion field, untyped, through the SlotAccessor getBuf hook.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_appVersion extends SlotAccessor
{
    public final Object getBuf(Object obj) { return(((HaystackNetwork)obj).appVersion); }
}
