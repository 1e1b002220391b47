/*
 * Gets and sets an emonpush object's enable flag, which is carried as a byte, not a boolean.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_enable extends SlotAccessor
{
  public final byte getBool(Object thisObj) { return ((emonpush)thisObj).enable; }
  public final void setBool(Object thisObj, byte val) { ((emonpush)thisObj).enable = val; }
}
