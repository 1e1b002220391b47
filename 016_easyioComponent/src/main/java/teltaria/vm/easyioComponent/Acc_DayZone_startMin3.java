/*
 * Exposes DayZone's byte startMin3 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so -2 reads back as 254.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startMin3 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startMin3 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startMin3 = (byte) value;
  }
}
