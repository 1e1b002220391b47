/*
 * Slot accessor that returns the currentEvent buffer of a BACSvrSchUnsigned and offers no setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_currentEvent extends SlotAccessor
{
	public final Object getBuf(Object o) 
    { return ((BACSvrSchUnsigned)o).currentEvent; }
}
