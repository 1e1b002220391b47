/*
 * Reads and writes the float field y5 of a Linearize, touching only that one field.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_y5 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).y5; }
  public final void setFloat(Object o, float v) { ((Linearize)o).y5 = v; }
}
