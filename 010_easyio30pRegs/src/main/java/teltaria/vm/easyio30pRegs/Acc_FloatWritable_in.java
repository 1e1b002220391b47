/*
 * Reads and writes a FloatWritable's in float through the getFloat and setFloat pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWritable_in extends SlotAccessor
{
  public final float getFloat(Object o)       { return ((FloatWritable)o).in; }
  public final void setFloat(Object o, float x) { ((FloatWritable)o).in = x; }
}
