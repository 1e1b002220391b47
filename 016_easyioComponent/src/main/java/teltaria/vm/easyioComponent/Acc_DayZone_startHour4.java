/*
 * Exposes DayZone's byte startHour4 as an unsigned int from 0 to 255, and writes keep only the low
 * 8 bits, so 256 reads back as 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startHour4 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startHour4 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startHour4 = (byte) value;
  }
}
