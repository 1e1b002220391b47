/*
 * Exposes FanControl's short minOnTime as an unsigned int from 0 to 65535, and writes keep the low
 * 16 bits, so -1 reads back as 65535.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_minOnTime extends SlotAccessor {
  public int getInt(Object target) {
    return ((FanControl) target).minOnTime & 0xffff;
  }
  public void setInt(Object target, int value) {
    ((FanControl) target).minOnTime = (short) value;
  }
}
