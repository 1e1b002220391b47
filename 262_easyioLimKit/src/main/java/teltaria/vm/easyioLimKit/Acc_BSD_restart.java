/*
 * Calls restart() on the target after casting it to BSD, and returns nothing.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_BSD_restart extends SlotAccessor
{
    public final void invokeVoid(Object o) { ((BSD)o).restart(); }
}
