/*
 * Reads and writes Neg.in as a float by casting the object to Neg.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Neg_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Neg)o).in; }
  public final void setFloat(Object o, float v) { ((Neg)o).in = v; }
}
