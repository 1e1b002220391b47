/*
 * Slot accessor that returns the objName buffer of a BACSvrSchEnumerated and offers no setter.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_objName extends SlotAccessor
{
	public final Object getBuf(Object o) 
    { return ((BACSvrSchEnumerated)o).objName; }
}
