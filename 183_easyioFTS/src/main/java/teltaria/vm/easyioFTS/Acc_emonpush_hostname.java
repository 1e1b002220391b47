/*
 * Returns an emonpush object's hostname field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_hostname extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((emonpush)thisObj).hostname; }
}
