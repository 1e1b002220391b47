/*
 * Gets and sets DigitalStateTimer's int offTimer without masking, so the full signed int range
 * passes through unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_offTimer extends SlotAccessor {
  public int getInt(Object target) {
    return ((DigitalStateTimer) target).offTimer;
  }
  public void setInt(Object target, int value) {
    ((DigitalStateTimer) target).offTimer = value;
  }
}
