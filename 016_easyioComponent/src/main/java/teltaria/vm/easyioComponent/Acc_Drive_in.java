/*
 * Reads and writes Drive's float field in directly, with no range check or conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_in extends SlotAccessor {
  public float getFloat(Object target) {
    return ((Drive) target).in;
  }
  public void setFloat(Object target, float value) {
    ((Drive) target).in = value;
  }
}
