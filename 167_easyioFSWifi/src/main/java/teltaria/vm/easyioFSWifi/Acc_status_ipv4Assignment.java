/*
 * Exposes a status component's ipv4Assignment buffer to slot-based access by casting.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_ipv4Assignment extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((status)obj).ipv4Assignment;
  }
}
