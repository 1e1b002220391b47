/*
 * Exposes a status component's ip buffer to slot-based access by casting.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_ip extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((status)obj).ip;
  }
}
