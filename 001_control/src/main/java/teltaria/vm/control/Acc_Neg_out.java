/*
 * Reads and writes Neg.out as a float; writes replace the stored value without any check.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Neg_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Neg)o).out; }
  public final void setFloat(Object o, float v) { ((Neg)o).out = v; }
}
