/*
 * Reads and writes a FloatPoint's out float through the getFloat and setFloat pair.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatPoint_out extends SlotAccessor
{
  public final float getFloat(Object o)       { return ((FloatPoint)o).out; }
  public final void setFloat(Object o, float x) { ((FloatPoint)o).out = x; }
}
