/*
 * Gets and sets FanControl's byte-valued bool low, copying the byte with no masking or conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_low extends SlotAccessor {
  public byte getBool(Object target) {
    return ((FanControl) target).low;
  }
  public void setBool(Object target, byte value) {
    ((FanControl) target).low = value;
  }
}
