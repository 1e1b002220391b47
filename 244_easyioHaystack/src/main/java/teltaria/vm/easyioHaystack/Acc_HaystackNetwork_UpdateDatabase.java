/*
 * Forwards a no-argument invokeVoid call to HaystackNetwork.UpdateDatabase on the given object.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.SlotAccessor;

public final class Acc_HaystackNetwork_UpdateDatabase extends SlotAccessor
{
    public final void invokeVoid(Object obj)  { ((HaystackNetwork)obj).UpdateDatabase(); }
}
