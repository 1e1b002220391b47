/*
 * Gets and sets AnalogInputAlarm.manualReset through the bool slot methods, and setBool does not
 * restrict the byte to 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.manualReset} slot
 */
public final class Acc_AnalogInputAlarm_manualReset extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).manualReset & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).manualReset = val;
  }
}
