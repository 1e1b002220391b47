/*
 * Reads and writes Limiter.lowLmt as a float; the setter leaves highLmt untouched and unchecked.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Limiter_lowLmt extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Limiter)o).lowLmt; }
  public final void setFloat(Object o, float v) { ((Limiter)o).lowLmt = v; }
}
