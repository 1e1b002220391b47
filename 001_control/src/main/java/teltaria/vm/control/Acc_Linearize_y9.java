/*
 * Reads and writes the float field y9 of a Linearize directly, with no validation.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Linearize_y9 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Linearize)o).y9; }
  public final void setFloat(Object o, float v) { ((Linearize)o).y9 = v; }
}
