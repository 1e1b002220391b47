/*
 * Reads and writes AnalogInputAlarm.deadband as a float slot, passing values through with no range
 * check either way.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.deadband} slot
 */
public final class Acc_AnalogInputAlarm_deadband extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputAlarm)o).deadband;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputAlarm)o).deadband = val;
  }
}
