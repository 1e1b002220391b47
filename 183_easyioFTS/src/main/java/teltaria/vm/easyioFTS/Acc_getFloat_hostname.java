/*
 * Returns a getFloat object's hostname field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_hostname extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((getFloat)thisObj).hostname; }
}
