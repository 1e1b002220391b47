/*
 * Exposes the short EscalationTime1 of a FloatAlarm as an int: reads mask to 0–65535 and writes
 * keep only the low 16 bits, so 70000 stores 4464.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_EscalationTime1 extends SlotAccessor
{
  public Acc_FloatAlarm_EscalationTime1() {}
  
  public final int getInt(Object obj) { return ((FloatAlarm)obj).EscalationTime1 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((FloatAlarm)obj).EscalationTime1 = ((short)i);
  }
}
