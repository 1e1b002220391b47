/*
 * Reads and writes PID's float Error_ABS_EWMA field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_Error_ABS_EWMA extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).Error_ABS_EWMA;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).Error_ABS_EWMA = val;
  }
}
