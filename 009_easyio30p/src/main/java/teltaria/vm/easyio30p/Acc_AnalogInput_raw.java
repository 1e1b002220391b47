/*
 * Reads and writes AnalogInput.raw as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.raw} slot
 */
public final class Acc_AnalogInput_raw extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).raw;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).raw = val;
  }
}
