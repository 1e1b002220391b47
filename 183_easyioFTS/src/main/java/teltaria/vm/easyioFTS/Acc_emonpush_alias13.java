/*
 * Returns an emonpush object's alias13 field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_alias13 extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((emonpush)thisObj).alias13; }
}
