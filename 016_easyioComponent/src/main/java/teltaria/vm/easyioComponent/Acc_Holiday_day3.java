/*
 * Exposes Holiday's byte day3 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * 256 reads back as 0.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day3 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day3 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day3 = (byte) value;
  }
}
