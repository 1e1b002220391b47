/*
 * Gets and sets AnalogInputAlarm.highEnable through the bool slot methods, and setBool does not
 * restrict the byte to 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.highEnable} slot
 */
public final class Acc_AnalogInputAlarm_highEnable extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).highEnable & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).highEnable = val;
  }
}
