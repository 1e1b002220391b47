/*
 * Reads and writes Mul2.out as a float, so a write overwrites whatever value is stored there.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Mul2_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Mul2)o).out; }
  public final void setFloat(Object o, float v) { ((Mul2)o).out = v; }
}
