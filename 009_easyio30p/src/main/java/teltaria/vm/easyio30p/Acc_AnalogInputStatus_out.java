/*
 * Reads and writes AnalogInputStatus.out as a float slot, passing values through unchanged with no
 * range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.out} slot
 */
public final class Acc_AnalogInputStatus_out extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputStatus)o).out;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputStatus)o).out = val;
  }
}
