/*
 * Exposes DayZone's byte stopMin4 as an unsigned int from 0 to 255, and writes truncate to 8 bits,
 * so 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopMin4 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopMin4 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopMin4 = (byte) value;
  }
}
