/*
 * Returns the normalValueStr Buf of a BoolExt, cast from the untyped slot target.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_normalValueStr
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((BoolExt)obj).normalValueStr;
  }
}
