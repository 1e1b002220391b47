/*
 * Exposes DayZone's byte startMin4 as an unsigned int from 0 to 255, and writes truncate to 8
 * bits, so 257 reads back as 1.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startMin4 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startMin4 & 0xff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startMin4 = (byte) value;
  }
}
