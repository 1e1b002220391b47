/*
 * Reads and writes PID's float EffIntegralTime field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_EffIntegralTime extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).EffIntegralTime;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).EffIntegralTime = val;
  }
}
