/*
 * Reads and writes a LongWritable's status byte through getBool and setBool by casting the object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWritable_status extends SlotAccessor
{
  public final byte getBool(Object o)       { return ((LongWritable)o).status; }
  public final void setBool(Object o, byte x) { ((LongWritable)o).status = x; }
}
