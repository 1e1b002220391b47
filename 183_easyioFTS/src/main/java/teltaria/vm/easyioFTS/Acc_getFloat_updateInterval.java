/*
 * Gets and sets a getFloat object's long updateInterval field, casting the untyped receiver to
 * getFloat first.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_updateInterval extends SlotAccessor
{
  public final long getLong(Object thisObj) { return ((getFloat)thisObj).updateInterval; }
  public final void setLong(Object thisObj, long val) { ((getFloat)thisObj).updateInterval = val; }
}
