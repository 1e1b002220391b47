/*
 * Reads and writes a LongPoint's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongPoint_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((LongPoint)o).addr; }
  public final void setInt(Object o, int x) { ((LongPoint)o).addr = x; }
}
