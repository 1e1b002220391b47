/*
 * Reads and writes a status component's signal value as an int for slot-based access.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_signal extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((status)obj).signal;
  }

  public final void setInt(Object obj, int val)
  {
    ((status)obj).signal = val;
  }
}
