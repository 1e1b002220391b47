/*
 * Reads and writes PID's float DeadTime field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_DeadTime extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).DeadTime;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).DeadTime = val;
  }
}
