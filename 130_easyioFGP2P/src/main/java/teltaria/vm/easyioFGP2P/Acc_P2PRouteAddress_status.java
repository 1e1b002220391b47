/*
 * Slot accessor that gets and sets a P2PRouteAddress's status int by casting the object it is
 * given.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PRouteAddress_status extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((P2PRouteAddress)obj).status;
  }

  public final void setInt(Object obj, int val)
  {
    ((P2PRouteAddress)obj).status = val;
  }
}
