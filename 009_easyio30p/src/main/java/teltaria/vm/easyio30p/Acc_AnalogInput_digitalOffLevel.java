/*
 * Reads and writes AnalogInput.digitalOffLevel as a float slot, passing values through with no
 * range or ordering check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.digitalOffLevel} slot
 */
public final class Acc_AnalogInput_digitalOffLevel extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).digitalOffLevel;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).digitalOffLevel = val;
  }
}
