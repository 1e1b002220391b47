/*
 * Reads and writes a LongPoint's status byte through the getBool and setBool pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongPoint_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((LongPoint)o).status; }
  public final void setBool(Object o, byte x) { ((LongPoint)o).status = x; }
}
