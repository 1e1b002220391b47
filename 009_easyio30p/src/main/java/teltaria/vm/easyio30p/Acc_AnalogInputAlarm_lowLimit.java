/*
 * Reads and writes AnalogInputAlarm.lowLimit as a float slot, with values passed straight through
 * and no range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.lowLimit} slot
 */
public final class Acc_AnalogInputAlarm_lowLimit extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputAlarm)o).lowLimit;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputAlarm)o).lowLimit = val;
  }
}
