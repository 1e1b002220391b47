/*
 * Gives slot code byte-valued get and set access to TimeZone's sunday flag, casting the target to
 * TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_sunday extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).sunday;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).sunday = val;
  }
}
