/*
 * Reads and writes the float field x5 of a Linearize through the float slot methods.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_x5 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).x5; }
  public final void setFloat(Object o, float v) { ((Linearize)o).x5 = v; }
}
