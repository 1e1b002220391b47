/*
 * Returns the currentEvent buffer of the passed object, which must be a BACSvrSchUnsigned or the
 * cast fails.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_currentEvent extends SlotAccessor
{
  public final Object getBuf(Object obj)                        { return ((BACSvrSchUnsigned)obj).currentEvent; }
}
