/*
 * Exposes AnalogInputStatus.reliability as an int slot whose getter yields 0 to 255.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputStatus.reliability} slot
 */
public final class Acc_AnalogInputStatus_reliability extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInputStatus)o).reliability & 0xff;
  }

  /**
   * Only the low eight bits are stored, so 256 becomes 0.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInputStatus)o).reliability = (byte)val;
  }
}
