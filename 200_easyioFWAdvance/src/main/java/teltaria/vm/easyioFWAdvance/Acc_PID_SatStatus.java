/*
 * Reads and writes PID's int SatStatus field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_SatStatus extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PID)obj).SatStatus;
  }

  public final void setInt(Object obj, int val)
  {
    ((PID)obj).SatStatus = val;
  }
}
