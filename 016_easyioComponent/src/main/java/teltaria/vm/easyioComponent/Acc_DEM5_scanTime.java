/*
 * Gets and sets DEM5's int field scanTime directly, with no masking because the field and the slot
 * are both int.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DEM5_scanTime extends SlotAccessor {
  public int getInt(Object target) {
    return ((DEM5) target).scanTime;
  }
  public void setInt(Object target, int value) {
    ((DEM5) target).scanTime = value;
  }
}
