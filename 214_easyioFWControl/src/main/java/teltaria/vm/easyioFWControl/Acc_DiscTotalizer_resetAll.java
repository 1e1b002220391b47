/*
 * Calls resetAll on the given DiscTotalizer through invokeVoid, returning nothing.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscTotalizer_resetAll extends SlotAccessor
{
	public final void invokeVoid(Object x) {((DiscTotalizer)x).resetAll();}
}
