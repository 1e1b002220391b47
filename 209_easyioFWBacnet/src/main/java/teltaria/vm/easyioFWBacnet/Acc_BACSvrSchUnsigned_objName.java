/*
 * Returns the objName buffer of the passed object, which must be a BACSvrSchUnsigned or the cast
 * fails.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchUnsigned_objName extends SlotAccessor
{
  public final Object getBuf(Object obj)                        { return ((BACSvrSchUnsigned)obj).objName; }
}
