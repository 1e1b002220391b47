/*
 * Gets and sets DigitalStateTimer's byte-valued bool out, passing the byte through unchanged after
 * casting the Object target.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_out extends SlotAccessor {
  public byte getBool(Object target) {
    return ((DigitalStateTimer) target).out;
  }
  public void setBool(Object target, byte value) {
    ((DigitalStateTimer) target).out = value;
  }
}
