/*
 * Returns a getBool object's apiKey field as a buffer, with read access only.
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_apiKey extends SlotAccessor
{
  public final Object getBuf(Object thisObj) { return ((getBool)thisObj).apiKey; }
}
