/*
 * Returns or replaces the float in field of a PID object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_in
public final class Acc_PID_in
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).in;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).in = v;
  }

}
