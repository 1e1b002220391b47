/*
 * Reads and writes the float field x6 of a Linearize, with no comparison against neighbouring
 * fields.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_x6 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).x6; }
  public final void setFloat(Object o, float v) { ((Linearize)o).x6 = v; }
}
