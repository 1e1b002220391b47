/*
 * Exposes DayZone's byte startMin2 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so 300 reads back as 44.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startMin2 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startMin2 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startMin2 = (byte) value;
  }
}
