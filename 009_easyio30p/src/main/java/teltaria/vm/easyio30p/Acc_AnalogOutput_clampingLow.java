/*
 * Reads and writes AnalogOutput.clampingLow as a float slot, with no check against clampingHigh or
 * any range.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.clampingLow} slot
 */
public final class Acc_AnalogOutput_clampingLow extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).clampingLow;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).clampingLow = val;
  }
}
