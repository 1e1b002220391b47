/*
 * Exposes AnalogOutputStatus.channel as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogOutputStatus.channel} slot
 */
public final class Acc_AnalogOutputStatus_channel extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogOutputStatus)o).channel & 0xff;
  }

  /**
   * Only the low eight bits are stored, so 300 becomes 44.
   */
  public final void setInt(Object o, int val) {
    ((AnalogOutputStatus)o).channel = (byte)val;
  }
}
