/*
 * Gets and sets an emonpush object's long updateInterval field, casting the untyped receiver to
 * emonpush first.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_updateInterval extends SlotAccessor
{
  public final long getLong(Object thisObj) { return ((emonpush)thisObj).updateInterval; }
  public final void setLong(Object thisObj, long val) { ((emonpush)thisObj).updateInterval = val; }
}
