/*
 * Gets and sets DEM5's byte-valued bool out2, copying the byte with no masking or conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DEM5_out2 extends SlotAccessor {
  public byte getBool(Object target) {
    return ((DEM5) target).out2;
  }
  public void setBool(Object target, byte value) {
    ((DEM5) target).out2 = value;
  }
}
