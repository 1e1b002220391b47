/*
 * Reads and writes PID's float Setpoint field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_Setpoint extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).Setpoint;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).Setpoint = val;
  }
}
