/*
 * Reads and writes AnalogOutput.clampingHigh as a float slot, with no check against clampingLow or
 * any range.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.clampingHigh} slot
 */
public final class Acc_AnalogOutput_clampingHigh extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).clampingHigh;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).clampingHigh = val;
  }
}
