/*
 * Reads and writes a LongPoint's out field, an int, through the getInt and setInt pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongPoint_out extends SlotAccessor
{
  public final int getInt(Object o)       { return ((LongPoint)o).out; }
  public final void setInt(Object o, int x) { ((LongPoint)o).out = x; }
}
