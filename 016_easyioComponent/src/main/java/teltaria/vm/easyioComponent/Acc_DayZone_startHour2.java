/*
 * Exposes DayZone's byte startHour2 as an unsigned int from 0 to 255, and writes keep only the low
 * 8 bits, so 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startHour2 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startHour2 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startHour2 = (byte) value;
  }
}
