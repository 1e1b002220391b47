/*
 * Runs an emonpush object's push() method when this slot is invoked.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_push extends SlotAccessor
{
  public final void invokeVoid(Object thisObj) { ((emonpush)thisObj).push(); }
}
