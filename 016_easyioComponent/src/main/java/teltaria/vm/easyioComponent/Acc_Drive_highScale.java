/*
 * Reads and writes Drive's float highScale directly, with no range check or conversion on either
 * path.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_highScale extends SlotAccessor {
  public float getFloat(Object target) {
    return ((Drive) target).highScale;
  }
  public void setFloat(Object target, float value) {
    ((Drive) target).highScale = value;
  }
}
