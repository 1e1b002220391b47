/*
 * Reads and writes a FloatPoint's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatPoint_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((FloatPoint)o).addr; }
  public final void setInt(Object o, int x) { ((FloatPoint)o).addr = x; }
}
