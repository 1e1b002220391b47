/*
 * Gets and sets AnalogInputAlarm.low through the bool slot methods; setBool stores whatever byte
 * it is given.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.low} slot
 */
public final class Acc_AnalogInputAlarm_low extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).low & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).low = val;
  }
}
