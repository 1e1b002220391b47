/*
 * Reads and writes AnalogInput.lowCutOff as a float slot, passing values straight through without
 * any range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.lowCutOff} slot
 */
public final class Acc_AnalogInput_lowCutOff extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).lowCutOff;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).lowCutOff = val;
  }
}
