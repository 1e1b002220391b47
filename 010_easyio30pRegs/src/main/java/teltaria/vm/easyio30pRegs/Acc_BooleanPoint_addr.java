/*
 * Reads and writes a BooleanPoint's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanPoint_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((BooleanPoint)o).addr; }
  public final void setInt(Object o, int x) { ((BooleanPoint)o).addr = x; }
}
