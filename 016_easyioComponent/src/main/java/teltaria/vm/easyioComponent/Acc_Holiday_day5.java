/*
 * Exposes Holiday's byte day5 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * -56 reads back as 200.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day5 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day5 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day5 = (byte) value;
  }
}
