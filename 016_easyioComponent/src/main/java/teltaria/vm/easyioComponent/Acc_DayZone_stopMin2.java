/*
 * Exposes DayZone's byte stopMin2 as an unsigned int from 0 to 255, and writes truncate to 8 bits,
 * so 260 reads back as 4.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_stopMin2 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).stopMin2 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).stopMin2 = (byte) value;
  }
}
