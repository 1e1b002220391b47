/*
 * Gets and sets FanControl's byte-valued bool medium, copying the byte with no masking or
 * conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_medium extends SlotAccessor {
  public byte getBool(Object target) {
    return ((FanControl) target).medium;
  }
  public void setBool(Object target, byte value) {
    ((FanControl) target).medium = value;
  }
}
