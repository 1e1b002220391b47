/*
 * Sets and gets a getFloat object's int port field, casting the untyped receiver to getFloat.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_port extends SlotAccessor
{
  public final void setInt(Object thisObj, int val) { ((getFloat)thisObj).port = val; }
  public final int  getInt(Object thisObj) { return ((getFloat)thisObj).port; }
}
