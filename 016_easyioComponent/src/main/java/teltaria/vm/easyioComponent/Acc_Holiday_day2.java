/*
 * Exposes Holiday's byte day2 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * -1 reads back as 255.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day2 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day2 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day2 = (byte) value;
  }
}
