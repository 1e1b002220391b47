/*
 * Reads and writes AnalogInput.digitalOnLevel as a float slot, passing values through with no
 * range or ordering check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.digitalOnLevel} slot
 */
public final class Acc_AnalogInput_digitalOnLevel extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).digitalOnLevel;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).digitalOnLevel = val;
  }
}
