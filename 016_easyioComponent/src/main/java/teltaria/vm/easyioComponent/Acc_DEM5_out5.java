/*
 * Gets and sets DEM5's byte-valued bool out5, copying the byte with no masking or conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DEM5_out5 extends SlotAccessor {
  public byte getBool(Object target) {
    return ((DEM5) target).out5;
  }
  public void setBool(Object target, byte value) {
    ((DEM5) target).out5 = value;
  }
}
