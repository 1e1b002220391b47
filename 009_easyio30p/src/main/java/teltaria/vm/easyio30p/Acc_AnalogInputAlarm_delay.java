/*
 * Exposes AnalogInputAlarm.delay as an int slot read back unsigned, from 0 to 65535.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.delay} slot
 */
public final class Acc_AnalogInputAlarm_delay extends SlotAccessor {
  public final int getInt(Object o) {
    return ((AnalogInputAlarm)o).delay & 0xffff;
  }

  /**
   * Only the low sixteen bits survive, so 70000 is stored as 4464.
   */
  public final void setInt(Object o, int val) {
    ((AnalogInputAlarm)o).delay = (short)val;
  }
}
