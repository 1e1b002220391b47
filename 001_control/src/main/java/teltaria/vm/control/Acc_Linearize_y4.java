/*
 * Reads and writes the float field y4 of a Linearize; a null argument throws on access.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_y4 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).y4; }
  public final void setFloat(Object o, float v) { ((Linearize)o).y4 = v; }
}
