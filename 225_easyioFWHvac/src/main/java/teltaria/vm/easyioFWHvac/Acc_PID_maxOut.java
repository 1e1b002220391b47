/*
 * Returns or replaces the float maxOut field of a PID object, without clamping.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_maxOut
public final class Acc_PID_maxOut
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).maxOut;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).maxOut = v;
  }

}
