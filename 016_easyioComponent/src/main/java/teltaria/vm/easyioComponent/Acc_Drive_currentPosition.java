/*
 * Reads and writes Drive's float currentPosition directly, so any float value, including NaN, is
 * stored as given.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_currentPosition extends SlotAccessor {
  public float getFloat(Object target) {
    return ((Drive) target).currentPosition;
  }
  public void setFloat(Object target, float value) {
    ((Drive) target).currentPosition = value;
  }
}
