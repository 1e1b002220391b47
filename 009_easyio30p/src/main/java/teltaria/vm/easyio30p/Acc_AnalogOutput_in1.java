/*
 * Reads and writes AnalogOutput.in1 as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.in1} slot
 */
public final class Acc_AnalogOutput_in1 extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).in1;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).in1 = val;
  }
}
