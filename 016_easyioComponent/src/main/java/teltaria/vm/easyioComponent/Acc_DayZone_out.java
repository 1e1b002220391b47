/*
 * Gets and sets DayZone's byte-valued bool out, and throws ClassCastException if the target is not
 * a DayZone.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_out extends SlotAccessor {
  public byte getBool(Object target) {
    return ((DayZone) target).out;
  }
  public void setBool(Object target, byte value) {
    ((DayZone) target).out = value;
  }
}
