/*
 * Gives slot code byte-valued get and set access to TimeZone's wednesday flag, casting the target
 * to TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_wednesday extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).wednesday;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).wednesday = val;
  }
}
