/*
 * Reads and writes AnalogInput.scaleHigh as a float slot, with no check against scaleLow or any
 * range.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.scaleHigh} slot
 */
public final class Acc_AnalogInput_scaleHigh extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).scaleHigh;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).scaleHigh = val;
  }
}
