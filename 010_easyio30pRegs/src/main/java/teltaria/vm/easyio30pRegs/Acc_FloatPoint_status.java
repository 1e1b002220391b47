/*
 * Reads and writes a FloatPoint's status byte through the getBool and setBool pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatPoint_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((FloatPoint)o).status; }
  public final void setBool(Object o, byte x) { ((FloatPoint)o).status = x; }
}
