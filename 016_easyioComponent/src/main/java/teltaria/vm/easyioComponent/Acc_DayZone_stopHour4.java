/*
 * Exposes DayZone's byte stopHour4 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopHour4 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopHour4 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopHour4 = (byte) value;
  }
}
