/*
 * Reads and writes AnalogOutput.in10 as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.in10} slot
 */
public final class Acc_AnalogOutput_in10 extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogOutput)o).in10;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogOutput)o).in10 = val;
  }
}
