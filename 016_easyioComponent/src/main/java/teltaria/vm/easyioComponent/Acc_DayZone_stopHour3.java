/*
 * Exposes DayZone's byte stopHour3 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so 256 reads back as 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopHour3 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopHour3 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopHour3 = (byte) value;
  }
}
