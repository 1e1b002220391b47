/*
 * Reads and writes a WordWritable's status byte through getBool and setBool by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_WordWritable_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((WordWritable)o).status; }
  public final void setBool(Object o, byte x) { ((WordWritable)o).status = x; }
}
