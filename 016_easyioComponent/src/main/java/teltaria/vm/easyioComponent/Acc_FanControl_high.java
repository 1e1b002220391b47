/*
 * Gets and sets FanControl's byte-valued bool high, copying the byte with no masking or
 * conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_high extends SlotAccessor {
  public byte getBool(Object target) {
    return ((FanControl) target).high;
  }
  public void setBool(Object target, byte value) {
    ((FanControl) target).high = value;
  }
}
