/*
 * Exposes AnalogOutput.channel as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutput.channel} slot
 */
public final class Acc_AnalogOutput_channel extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogOutput)o).channel & 0xff;
  }

  /**
   * Keeps the low eight bits, so 258 is stored as 2.
   */
  public final void setInt(Object o, int val) {
    ((AnalogOutput)o).channel = (byte)val;
  }
}
