/*
 * Reads and writes Ramp.delta as a float by casting the passed object to Ramp, with no range
 * check.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_delta extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Ramp)o).delta; }
  public final void setFloat(Object o, float v) { ((Ramp)o).delta = v; }
}
