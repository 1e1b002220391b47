/*
 * Gives slot code byte-valued get and set access to TimeZone's tuesday flag, casting the target to
 * TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_tuesday extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).tuesday;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).tuesday = val;
  }
}
