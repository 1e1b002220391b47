/*
 * Reads and writes AnalogOutputStatus.max as a float slot, passing values through unchanged with
 * no range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.max} slot
 */
public final class Acc_AnalogOutputStatus_max extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutputStatus)o).max;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutputStatus)o).max = val;
  }
}
