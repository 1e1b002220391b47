/*
 * Gives slot code byte-valued get and set access to TimeZone's monday flag, casting the target to
 * TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_monday extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).monday;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).monday = val;
  }
}
