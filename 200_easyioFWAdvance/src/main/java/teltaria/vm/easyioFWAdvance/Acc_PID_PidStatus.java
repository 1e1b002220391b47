/*
 * Reads and writes PID's int PidStatus field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_PidStatus extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PID)obj).PidStatus;
  }

  public final void setInt(Object obj, int val)
  {
    ((PID)obj).PidStatus = val;
  }
}
