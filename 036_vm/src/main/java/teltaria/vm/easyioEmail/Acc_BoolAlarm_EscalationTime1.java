/*
 * Exposes the short EscalationTime1 of a BoolAlarm as an int: reads mask to 0–65535 and writes
 * keep the low 16 bits, so 70000 stores 4464.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_EscalationTime1 extends SlotAccessor
{
  public Acc_BoolAlarm_EscalationTime1() {}
  
  public final int getInt(Object obj) { return ((BoolAlarm)obj).EscalationTime1 & 0xFFFF; }
  
  public final void setInt(Object obj, int i) {
    ((BoolAlarm)obj).EscalationTime1 = ((short)i);
  }
}
