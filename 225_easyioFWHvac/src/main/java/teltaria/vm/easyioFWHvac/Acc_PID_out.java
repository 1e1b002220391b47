/*
 * Returns or replaces the float out field of a PID object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_out
public final class Acc_PID_out
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).out;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).out = v;
  }

}
