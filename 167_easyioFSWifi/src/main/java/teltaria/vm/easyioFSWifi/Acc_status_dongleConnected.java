/*
 * Reads and writes a status component's dongleConnected flag, held as a byte, for slot-based
 * access.
 */
package teltaria.vm.easyioFSWifi;

import teltaria.vm.SlotAccessor;

public final class Acc_status_dongleConnected extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((status)obj).dongleConnected;
  }

  public final void setBool(Object obj, byte val)
  {
    ((status)obj).dongleConnected = val;
  }
}
