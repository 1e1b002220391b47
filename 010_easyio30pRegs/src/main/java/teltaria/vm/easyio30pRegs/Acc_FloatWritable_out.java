/*
 * Reads and writes a FloatWritable's out float through the getFloat and setFloat pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWritable_out extends SlotAccessor
{
  public final float getFloat(Object o)       { return ((FloatWritable)o).out; }
  public final void setFloat(Object o, float x) { ((FloatWritable)o).out = x; }
}
