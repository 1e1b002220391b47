/*
 * Exposes Holiday's byte day8 as an unsigned int from 0 to 255, and writes keep the low 8 bits, so
 * 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_day8 extends SlotAccessor {
  public int getInt(Object target) {
    return ((Holiday) target).day8 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((Holiday) target).day8 = (byte) value;
  }
}
