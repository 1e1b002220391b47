/*
 * Exposes FanControl's short kickTime as an unsigned int from 0 to 65535, and writes keep the low
 * 16 bits, so 70000 becomes 4464.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_kickTime extends SlotAccessor {
  public int getInt(Object target) {
    return ((FanControl) target).kickTime & 0xffff;
  }
  public void setInt(Object target, int value) {
    ((FanControl) target).kickTime = (short) value;
  }
}
