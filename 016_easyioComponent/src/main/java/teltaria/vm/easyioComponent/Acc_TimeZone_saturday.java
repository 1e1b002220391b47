/*
 * Gives slot code byte-valued get and set access to TimeZone's saturday flag, casting the target
 * to TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_saturday extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).saturday;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).saturday = val;
  }
}
