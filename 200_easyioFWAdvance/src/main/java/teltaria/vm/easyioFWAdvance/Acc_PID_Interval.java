/*
 * Reads and writes PID's float Interval field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_Interval extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).Interval;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).Interval = val;
  }
}
