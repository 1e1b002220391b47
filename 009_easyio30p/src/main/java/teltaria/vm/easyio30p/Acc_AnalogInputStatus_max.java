/*
 * Reads and writes AnalogInputStatus.max as a float slot, passing values through unchanged with no
 * range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.max} slot
 */
public final class Acc_AnalogInputStatus_max extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputStatus)o).max;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputStatus)o).max = val;
  }
}
