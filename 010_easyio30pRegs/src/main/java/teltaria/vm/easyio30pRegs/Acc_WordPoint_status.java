/*
 * Reads and writes a WordPoint's status byte through the getBool and setBool pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordPoint_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((WordPoint)o).status; }
  public final void setBool(Object o, byte x) { ((WordPoint)o).status = x; }
}
