/*
 * Returns the units Buf of a FloatExt, cast from the untyped slot target.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatExt_units
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((FloatExt)obj).units;
  }
}
