/*
 * Gives slot code byte-valued get and set access to TimeZone's holiday1DayZone flag, casting the
 * target to TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_holiday1DayZone extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).holiday1DayZone;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).holiday1DayZone = val;
  }
}
