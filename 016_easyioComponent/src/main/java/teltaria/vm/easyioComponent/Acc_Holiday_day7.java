/*
 * Exposes Holiday's byte day7 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * -2 reads back as 254.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day7 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day7 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day7 = (byte) value;
  }
}
