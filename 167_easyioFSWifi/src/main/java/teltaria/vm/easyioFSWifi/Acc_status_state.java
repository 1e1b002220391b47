/*
 * Exposes a status component's state buffer to slot-based access by casting.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_state extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((status)obj).state;
  }
}
