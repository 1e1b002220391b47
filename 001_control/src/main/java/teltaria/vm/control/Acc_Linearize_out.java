/*
 * Reads and writes Linearize.out as a float; a non-Linearize argument makes the cast throw.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).out; }
  public final void setFloat(Object o, float v) { ((Linearize)o).out = v; }
}
