/*
 * Gives slot code byte-valued get and set access to TimeZone's holiday2 flag, casting the target
 * to TimeZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeZone_holiday2 extends SlotAccessor {
  final public byte getBool(Object target) {
    return ((TimeZone)target).holiday2;
  }
  final public void setBool(Object target, byte val) {
    ((TimeZone)target).holiday2 = val;
  }
}
