/*
 * Gets and sets AnalogInputAlarm.high through the bool slot methods; setBool stores whatever byte
 * it is given.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.high} slot
 */
public final class Acc_AnalogInputAlarm_high extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).high & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).high = val;
  }
}
