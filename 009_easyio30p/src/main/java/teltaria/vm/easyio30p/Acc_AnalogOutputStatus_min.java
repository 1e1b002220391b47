/*
 * Reads and writes AnalogOutputStatus.min as a float slot, passing values through unchanged with
 * no range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.min} slot
 */
public final class Acc_AnalogOutputStatus_min extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutputStatus)o).min;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutputStatus)o).min = val;
  }
}
