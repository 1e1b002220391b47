/*
 * Exposes DayZone's short startHour1 as an unsigned int: reads are masked to 0..65535 and writes
 * keep the low 16 bits, so 70000 is stored as 4464.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startHour1 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startHour1 & 0xffff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startHour1 = (short) value;
  }
}
