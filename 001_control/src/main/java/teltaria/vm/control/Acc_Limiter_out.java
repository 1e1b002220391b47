/*
 * Reads and writes Limiter.out as a float, so callers can overwrite the stored value directly.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Limiter_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Limiter)o).out; }
  public final void setFloat(Object o, float v) { ((Limiter)o).out = v; }
}
