/*
 * Exposes the short EscalationTime2 of a BoolAlarm as an int: reads mask to 0–65535 and writes
 * keep the low 16 bits, so -1 reads back 65535.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_EscalationTime2 extends SlotAccessor
{
  public Acc_BoolAlarm_EscalationTime2() {}
  
  public final int getInt(Object obj) { return ((BoolAlarm)obj).EscalationTime2 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((BoolAlarm)obj).EscalationTime2 = ((short)i);
  }
}
