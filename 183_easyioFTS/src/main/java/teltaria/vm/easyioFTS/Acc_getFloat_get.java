/*
 * Runs a getFloat object's get() method when this slot is invoked.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_get extends SlotAccessor
{
  public final void invokeVoid(Object thisObj) { ((getFloat)thisObj).get(); }
}
