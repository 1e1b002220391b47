/*
 * Forwards a no-argument invokeVoid call to HaystackNetwork.TraceDatabase on the given object.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_TraceDatabase extends SlotAccessor
{
    public final void invokeVoid(Object obj)  { ((HaystackNetwork)obj).TraceDatabase(); }
}
