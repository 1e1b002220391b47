/*
 * Slot accessor that gets and sets a P2PService's broadcastStatus byte by casting the object it is
 * given.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_broadcastStatus extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((P2PService)obj).broadcastStatus;
  }

  public final void setBool(Object obj, byte val)
  {
    ((P2PService)obj).broadcastStatus = val;
  }
}
