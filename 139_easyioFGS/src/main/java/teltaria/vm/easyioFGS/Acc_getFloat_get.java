/*
 * Invokes get() on the given object, which must be a getFloat.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_get extends SlotAccessor
{

  public final void invokeVoid(Object $o)
  {
    ((getFloat)$o).get();
  }
}
