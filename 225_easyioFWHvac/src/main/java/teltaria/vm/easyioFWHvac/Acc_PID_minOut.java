/*
 * Returns or replaces the float minOut field of a PID object, without clamping.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_minOut
public final class Acc_PID_minOut
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).minOut;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).minOut = v;
  }

}
