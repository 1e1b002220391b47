/*
 * Exposes AnalogInput.inputType as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.inputType} slot
 */
public final class Acc_AnalogInput_inputType extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInput)o).inputType & 0xff;
  }

  /**
   * Keeps the low eight bits, so 260 is stored as 4.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInput)o).inputType = (byte)val;
  }
}
