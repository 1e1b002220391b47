/*
 * Slot accessor that returns the nextEventTime buffer of a BACSvrSchUnsigned and offers no setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_nextEventTime extends SlotAccessor
{
	public final Object getBuf(Object o) 
    { return ((BACSvrSchUnsigned)o).nextEventTime; }
}
