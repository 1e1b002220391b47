/*
 * Reads and writes DEM5's float field in on a target passed as Object, with values passed through
 * unchanged.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DEM5_in extends SlotAccessor {
  public float getFloat(Object target) {
    return ((DEM5) target).in;
  }
  public void setFloat(Object target, float value) {
    ((DEM5) target).in = value;
  }
}
