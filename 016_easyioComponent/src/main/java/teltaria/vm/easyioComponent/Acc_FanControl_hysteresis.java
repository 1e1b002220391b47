/*
 * Reads and writes FanControl's float hysteresis directly, so any float value, including a
 * negative one, is stored as given.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_hysteresis extends SlotAccessor {
  public float getFloat(Object target) {
    return ((FanControl) target).hysteresis;
  }
  public void setFloat(Object target, float value) {
    ((FanControl) target).hysteresis = value;
  }
}
