/*
 * Reads and writes Limiter.in as a float by casting the passed object to Limiter.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Limiter_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Limiter)o).in; }
  public final void setFloat(Object o, float v) { ((Limiter)o).in = v; }
}
