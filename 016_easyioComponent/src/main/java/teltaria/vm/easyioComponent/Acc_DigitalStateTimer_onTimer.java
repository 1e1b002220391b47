/*
 * Gets and sets DigitalStateTimer's int onTimer without masking, so the full signed int range
 * passes through unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalStateTimer_onTimer extends SlotAccessor {
  public int getInt(Object target) {
    return ((DigitalStateTimer) target).onTimer;
  }
  public void setInt(Object target, int value) {
    ((DigitalStateTimer) target).onTimer = value;
  }
}
