/*
 * Reads and writes AnalogOutput.in13 as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.in13} slot
 */
public final class Acc_AnalogOutput_in13 extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).in13;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).in13 = val;
  }
}
