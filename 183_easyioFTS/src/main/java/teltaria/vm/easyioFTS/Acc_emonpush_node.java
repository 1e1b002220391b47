/*
 * Sets and gets an emonpush object's int node field, casting the untyped receiver to emonpush.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_node extends SlotAccessor
{
  public final void setInt(Object thisObj, int val) { ((emonpush)thisObj).node = val; }
  public final int  getInt(Object thisObj) { return ((emonpush)thisObj).node; }
}
