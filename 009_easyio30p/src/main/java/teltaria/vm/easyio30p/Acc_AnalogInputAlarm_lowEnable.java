/*
 * Gets and sets AnalogInputAlarm.lowEnable through the bool slot methods, with setBool not
 * restricting the byte to 0 or 1.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.lowEnable} slot
 */
public final class Acc_AnalogInputAlarm_lowEnable extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).lowEnable & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).lowEnable = val;
  }
}
