/*
 * Exposes DayZone's byte stopHour2 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so -1 reads back as 255.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopHour2 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopHour2 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopHour2 = (byte) value;
  }
}
