/*
 * Exposes the short EscalationTime3 of a BoolAlarm as an int: reads mask to 0–65535 and writes
 * keep the low 16 bits, so 65536 stores 0.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_EscalationTime3 extends SlotAccessor
{
  public Acc_BoolAlarm_EscalationTime3() {}
  
  public final int getInt(Object obj) { return ((BoolAlarm)obj).EscalationTime3 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((BoolAlarm)obj).EscalationTime3 = ((short)i);
  }
}
