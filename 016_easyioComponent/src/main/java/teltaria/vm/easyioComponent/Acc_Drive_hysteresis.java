/*
 * Reads and writes Drive's float hysteresis directly, with no range check or conversion on either
 * path.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_hysteresis extends SlotAccessor {
  public float getFloat(Object target) {
    return ((Drive) target).hysteresis;
  }
  public void setFloat(Object target, float value) {
    ((Drive) target).hysteresis = value;
  }
}
