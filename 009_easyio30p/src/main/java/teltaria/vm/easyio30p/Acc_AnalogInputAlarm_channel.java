/*
 * Exposes AnalogInputAlarm.channel as an int slot whose getter always yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.channel} slot
 */
public final class Acc_AnalogInputAlarm_channel extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInputAlarm)o).channel & 0xff;
  }

  /**
   * Only the low eight bits are kept, so 300 is stored as 44.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInputAlarm)o).channel = (byte)val;
  }
}
