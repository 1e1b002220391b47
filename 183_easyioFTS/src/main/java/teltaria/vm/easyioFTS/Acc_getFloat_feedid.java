/*
 * Sets and gets a getFloat object's int feedid field; a receiver of another type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_feedid extends SlotAccessor
{
  public final void setInt(Object thisObj, int val) { ((getFloat)thisObj).feedid = val; }
  public final int  getInt(Object thisObj) { return ((getFloat)thisObj).feedid; }
}
