/*
 * Treats SingleInstanceComponent.addr as an unsigned 16-bit int: reads are masked to 0..65535 and
 * writes keep the low 16 bits, so 2004 round-trips unchanged.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleInstanceComponent_addr extends SlotAccessor {
  public final int getInt(Object obj) { return ((SingleInstanceComponent)obj).addr & 0xffff; }
  public final void setInt(Object obj, int value) { ((SingleInstanceComponent)obj).addr = (short)value; }
}
