/*
 * Reads and writes AnalogInput.scaleLow as a float slot, with no check against scaleHigh or any
 * range.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.scaleLow} slot
 */
public final class Acc_AnalogInput_scaleLow extends SlotAccessor {
  public final float getFloat(Object o) {
    return ((AnalogInput)o).scaleLow;
  }

  public final void setFloat(Object o, float val) {
    ((AnalogInput)o).scaleLow = val;
  }
}
