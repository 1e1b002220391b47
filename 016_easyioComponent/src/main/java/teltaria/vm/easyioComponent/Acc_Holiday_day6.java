/*
 * Exposes Holiday's byte day6 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * 257 reads back as 1.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day6 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day6 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day6 = (byte) value;
  }
}
