/*
 * Int accessor for the short EscalationTime1 of a FloatAlarmEd. It reads unsigned through 0xFFFF,
 * so values run from 0 to 65535, and writes only the low 16 bits.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_EscalationTime1
  extends SlotAccessor
{
  public final int getInt(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).EscalationTime1 & 0xFFFF;
  }
  
  public final void setInt(Object paramObject, int paramInt)
  {
    ((FloatAlarmEd)paramObject).EscalationTime1 = ((short)paramInt);
  }
}
