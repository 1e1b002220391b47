/*
 * Reads and writes Linearize.in as a float through getFloat and setFloat on the cast object.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).in; }
  public final void setFloat(Object o, float v) { ((Linearize)o).in = v; }
}
