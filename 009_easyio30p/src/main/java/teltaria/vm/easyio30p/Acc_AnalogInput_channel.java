/*
 * Exposes AnalogInput.channel as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInput.channel} slot
 */
public final class Acc_AnalogInput_channel extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInput)o).channel & 0xff;
  }

  /**
   * Keeps the low eight bits, so 257 is stored as 1.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInput)o).channel = (byte)val;
  }
}
