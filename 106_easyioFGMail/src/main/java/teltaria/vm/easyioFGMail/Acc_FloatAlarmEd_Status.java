/*
 * Returns the Status buffer of a FloatAlarmEd itself and has no setter, so its contents are
 * changed in place.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_Status
  extends SlotAccessor
{
  public final Object getBuf(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).Status;
  }
}
