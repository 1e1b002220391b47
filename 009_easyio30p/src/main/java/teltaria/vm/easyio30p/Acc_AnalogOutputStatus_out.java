/*
 * Reads and writes AnalogOutputStatus.out as a float slot, passing values through unchanged with
 * no range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.out} slot
 */
public final class Acc_AnalogOutputStatus_out extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutputStatus)o).out;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutputStatus)o).out = val;
  }
}
