/*
 * Gets and sets DigitalStateTimer's byte-valued bool in, passing the byte through unchanged after
 * casting the Object target.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_in extends SlotAccessor {
  public byte getBool(Object target) {
    return ((DigitalStateTimer) target).in;
  }
  public void setBool(Object target, byte value) {
    ((DigitalStateTimer) target).in = value;
  }
}
