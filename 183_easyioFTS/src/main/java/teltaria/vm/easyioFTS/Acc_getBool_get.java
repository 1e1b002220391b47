/*
 * Runs a getBool object's get() method when this slot is invoked.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_get extends SlotAccessor
{
  public final void invokeVoid(Object thisObj) { ((getBool)thisObj).get(); }
}
