/*
 * Gets and sets FanControl's byte-valued bool enable, copying the byte with no masking or
 * conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_enable extends SlotAccessor {
  public byte getBool(Object target) {
    return ((FanControl) target).enable;
  }
  public void setBool(Object target, byte value) {
    ((FanControl) target).enable = value;
  }
}
