/*
 * Reads and writes AnalogInputAlarm.highLimit as a float slot, with values passed straight through
 * and no range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.highLimit} slot
 */
public final class Acc_AnalogInputAlarm_highLimit extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputAlarm)o).highLimit;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputAlarm)o).highLimit = val;
  }
}
