/*
 * Reads and writes AnalogInput.out as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.out} slot
 */
public final class Acc_AnalogInput_out extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).out;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).out = val;
  }
}
