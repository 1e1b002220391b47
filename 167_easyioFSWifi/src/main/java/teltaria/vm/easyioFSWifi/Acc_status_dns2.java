/*
 * Exposes a status component's dns2 buffer to slot-based access by casting.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_dns2 extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((status)obj).dns2;
  }
}
