/*
 * Slot accessor that returns the currentEvent buffer of a BACSvrSchEnumerated and offers no
 * setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_currentEvent extends SlotAccessor
{
	public final Object getBuf(Object o) 
    { return ((BACSvrSchEnumerated)o).currentEvent; }
}
