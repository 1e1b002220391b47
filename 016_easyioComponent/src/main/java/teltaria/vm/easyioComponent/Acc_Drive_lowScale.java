/*
 * Reads and writes Drive's float lowScale directly, with no range check or conversion on either
 * path.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_lowScale extends SlotAccessor {
  public float getFloat(Object target) {
    return ((Drive) target).lowScale;
  }
  public void setFloat(Object target, float value) {
    ((Drive) target).lowScale = value;
  }
}
