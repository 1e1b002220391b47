/*
 * Returns a getFloat object's status field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_status extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((getFloat)thisObj).status; }
}
