/*
 * Reads and writes a FloatWritable's status byte through getBool and setBool by casting the
 * object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWritable_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((FloatWritable)o).status; }
  public final void setBool(Object o, byte x) { ((FloatWritable)o).status = x; }
}
