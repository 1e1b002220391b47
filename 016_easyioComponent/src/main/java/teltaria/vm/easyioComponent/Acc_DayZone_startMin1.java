/*
 * Exposes DayZone's short startMin1 as an unsigned int from 0 to 65535, and writes keep the low 16
 * bits, so -1 reads back as 65535.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_DayZone_startMin1 extends SlotAccessor {
  public int getInt(Object target) {
    return ((DayZone) target).startMin1 & 0xffff;
  }
  public void setInt(Object target, int value) {
    ((DayZone) target).startMin1 = (short) value;
  }
}
