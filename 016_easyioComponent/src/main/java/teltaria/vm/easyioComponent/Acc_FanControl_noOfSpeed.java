/*
 * Exposes FanControl's byte noOfSpeed as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so 259 reads back as 3.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_noOfSpeed extends SlotAccessor {
  public int getInt(Object target) {
    return ((FanControl) target).noOfSpeed & 0xff;
  }
  public void setInt(Object target, int value) {
    ((FanControl) target).noOfSpeed = (byte) value;
  }
}
