/*
 * Exposes AnalogInput.decimalPoint as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.decimalPoint} slot
 */
public final class Acc_AnalogInput_decimalPoint extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInput)o).decimalPoint & 0xff;
  }

  /**
   * Keeps the low eight bits, so -1 reads back as 255.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInput)o).decimalPoint = (byte)val;
  }
}
