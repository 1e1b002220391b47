/*
 * Reads and writes PID's int PracStatus field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_PracStatus extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((PID)obj).PracStatus;
  }

  public final void setInt(Object obj, int val)
  {
    ((PID)obj).PracStatus = val;
  }
}
