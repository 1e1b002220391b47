/*
 * Reads and writes AnalogInputStatus.min as a float slot, passing values through unchanged with no
 * range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.min} slot
 */
public final class Acc_AnalogInputStatus_min extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputStatus)o).min;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputStatus)o).min = val;
  }
}
