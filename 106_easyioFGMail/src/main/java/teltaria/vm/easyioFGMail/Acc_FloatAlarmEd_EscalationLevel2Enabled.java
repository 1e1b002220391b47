/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its
 * EscalationLevel2Enabled byte.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_EscalationLevel2Enabled
  extends SlotAccessor
{
  public final byte getBool(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).EscalationLevel2Enabled;
  }
  
  public final void setBool(Object paramObject, byte paramByte)
  {
    ((FloatAlarmEd)paramObject).EscalationLevel2Enabled = paramByte;
  }
}
