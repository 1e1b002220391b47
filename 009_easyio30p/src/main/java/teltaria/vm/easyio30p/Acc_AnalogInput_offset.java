/*
 * Reads and writes AnalogInput.offset as a float slot, passing values straight through without any
 * check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.offset} slot
 */
public final class Acc_AnalogInput_offset extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).offset;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).offset = val;
  }
}
