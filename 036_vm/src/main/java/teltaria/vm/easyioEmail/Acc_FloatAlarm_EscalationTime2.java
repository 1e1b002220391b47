/*
 * Exposes the short EscalationTime2 of a FloatAlarm as an int: reads mask to 0–65535 and writes
 * keep only the low 16 bits, so -1 reads back 65535.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_EscalationTime2 extends SlotAccessor
{
  public Acc_FloatAlarm_EscalationTime2() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).EscalationTime2 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).EscalationTime2 = ((short)i);
  }
}
