/*
 * Gives slot code byte-valued get and set access to TimeZone's out flag, casting the target to
 * TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_out extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).out;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).out = val;
  }
}
