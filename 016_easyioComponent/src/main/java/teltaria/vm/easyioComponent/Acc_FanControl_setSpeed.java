/*
 * Reads and writes FanControl's float setSpeed directly, with no clamping or conversion on either
 * path.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_FanControl_setSpeed extends SlotAccessor {
  public float getFloat(Object target) {
    return ((FanControl) target).setSpeed;
  }
  public void setFloat(Object target, float value) {
    ((FanControl) target).setSpeed = value;
  }
}
