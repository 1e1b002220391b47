/*
 * Reads and writes AnalogInputAlarm.out as a float slot; a null target fails with
 * NullPointerException on field access.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.out} slot
 */
public final class Acc_AnalogInputAlarm_out extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInputAlarm)o).out;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInputAlarm)o).out = val;
  }
}
