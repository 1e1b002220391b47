/*
 * Gives float slot access to Limiter.highLmt; setFloat stores the value without comparing it to
 * lowLmt.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Limiter_highLmt extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Limiter)o).highLmt; }
  public final void setFloat(Object o, float v) { ((Limiter)o).highLmt = v; }
}
