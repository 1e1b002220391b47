/*
 * Reads and writes a LongWritable's in field, an int, through the getInt and setInt pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_LongWritable_in extends SlotAccessor
{
  public final int getInt(Object o)       { return ((LongWritable)o).in; }
  public final void setInt(Object o, int x) { ((LongWritable)o).in = x; }
}
