/*
 * Invokes get() on the given object, which must be a getBool.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_get extends SlotAccessor
{

  public final void invokeVoid(Object $o)
  {
    ((getBool)$o).get();
  }
}
