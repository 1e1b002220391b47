/*
 * Calls trigger on the given PushButton through invokeVoid, returning nothing.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_trigger extends SlotAccessor
{
	public final void invokeVoid(Object x) {((PushButton)x).trigger();}

}
