/*
 * Reads and writes Mul2.in2 as a float; a non-Mul2 argument raises ClassCastException.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Mul2_in2 extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Mul2)o).in2; }
  public final void setFloat(Object o, float v) { ((Mul2)o).in2 = v; }
}
