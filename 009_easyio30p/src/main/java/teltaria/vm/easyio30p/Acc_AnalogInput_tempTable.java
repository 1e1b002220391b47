/*
 * Exposes AnalogInput.tempTable as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.tempTable} slot
 */
public final class Acc_AnalogInput_tempTable extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInput)o).tempTable & 0xff;
  }

  /**
   * Keeps the low eight bits, so 511 is stored as -1 and reads back as 255.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInput)o).tempTable = (byte)val;
  }
}
