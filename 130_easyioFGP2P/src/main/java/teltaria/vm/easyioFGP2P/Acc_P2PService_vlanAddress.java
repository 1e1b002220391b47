/*
 * Slot accessor that gets and sets a P2PService's vlanAddress int by casting the object it is
 * given.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_vlanAddress extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((P2PService)obj).vlanAddress;
  }

  public final void setInt(Object obj, int val)
  {
    ((P2PService)obj).vlanAddress = val;
  }
}
