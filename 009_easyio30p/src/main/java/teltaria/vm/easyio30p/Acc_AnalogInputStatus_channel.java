/*
 * Exposes AnalogInputStatus.channel as an int slot read back from 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.channel} slot
 */
public final class Acc_AnalogInputStatus_channel extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInputStatus)o).channel & 0xff;
  }

  /**
   * Truncates to eight bits: 200 reads back as 200, while 300 becomes 44.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInputStatus)o).channel = (byte)val;
  }
}
