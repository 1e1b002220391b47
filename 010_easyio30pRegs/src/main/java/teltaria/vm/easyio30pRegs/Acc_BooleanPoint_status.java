/*
 * Reads and writes a BooleanPoint's status byte through getBool and setBool by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanPoint_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((BooleanPoint)o).status; }
  public final void setBool(Object o, byte x) { ((BooleanPoint)o).status = x; }
}
