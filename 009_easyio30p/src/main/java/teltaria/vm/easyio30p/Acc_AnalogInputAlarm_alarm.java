/*
 * Gets and sets AnalogInputAlarm.alarm through the bool slot methods, casting the untyped target,
 * so other object types throw ClassCastException.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for {@code AnalogInputAlarm.alarm} slot
 */
public final class Acc_AnalogInputAlarm_alarm extends SlotAccessor {
  public final byte getBool(Object o) {
    return (byte) (((AnalogInputAlarm)o).alarm & 0xff);
  }

  public final void setBool(Object o, byte val) {
    ((AnalogInputAlarm)o).alarm = val;
  }
}
