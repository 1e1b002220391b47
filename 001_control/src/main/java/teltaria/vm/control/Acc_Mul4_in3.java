/*
 * Reads and writes Mul4.in3 as a float by casting the argument to Mul4 on each call.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Mul4_in3 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Mul4)o).in3; }
  public final void setFloat(Object o, float v) { ((Mul4)o).in3 = v; }
}
