/*
 * Exposes the short EscalationTime3 of a FloatAlarm as an int: reads mask to 0–65535 and writes
 * keep only the low 16 bits, so 65536 stores 0.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_EscalationTime3 extends SlotAccessor
{
  public Acc_FloatAlarm_EscalationTime3() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).EscalationTime3 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).EscalationTime3 = ((short)i);
  }
}
