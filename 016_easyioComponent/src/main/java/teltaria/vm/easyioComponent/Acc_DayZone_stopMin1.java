/*
 * Exposes DayZone's byte stopMin1 as an unsigned int from 0 to 255, and writes truncate to 8 bits,
 * so -56 reads back as 200.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopMin1 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopMin1 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopMin1 = (byte) value;
  }
}
