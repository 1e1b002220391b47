/*
 * Returns a getBool object's status field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_status extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((getBool)thisObj).status; }
}
