/*
 * Reads and writes a LongWritable's out field, an int, through the getInt and setInt pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWritable_out extends SlotAccessor
{
  public final int getInt(Object o)       { return ((LongWritable)o).out; }
  public final void setInt(Object o, int x) { ((LongWritable)o).out = x; }
}
