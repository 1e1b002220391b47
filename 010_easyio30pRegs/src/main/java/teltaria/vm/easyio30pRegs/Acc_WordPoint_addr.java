/*
 * Reads and writes a WordPoint's addr field as an int by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordPoint_addr extends SlotAccessor
{
  public final int getInt(Object o)       { return ((WordPoint)o).addr; }
  public final void setInt(Object o, int x) { ((WordPoint)o).addr = x; }
}
