/*
 * Exposes Holiday's byte day4 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day4 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day4 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day4 = (byte) value;
  }
}
