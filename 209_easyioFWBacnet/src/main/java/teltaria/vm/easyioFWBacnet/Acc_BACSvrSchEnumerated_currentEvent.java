/*
 * Returns the currentEvent buffer of the passed object, which must be a BACSvrSchEnumerated or the
 * cast fails.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchEnumerated_currentEvent extends SlotAccessor
{
  public final Object getBuf(Object obj)                        { return ((BACSvrSchEnumerated)obj).currentEvent; }
}
