/*
 * Exposes a status component's ssid buffer to slot-based access by casting.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_ssid extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((status)obj).ssid;
  }
}
