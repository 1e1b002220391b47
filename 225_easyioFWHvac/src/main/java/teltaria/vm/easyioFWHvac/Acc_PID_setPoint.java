/*
 * Returns or replaces the float setPoint field of a PID object, unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_setPoint
public final class Acc_PID_setPoint
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).setPoint;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).setPoint = v;
  }

}
