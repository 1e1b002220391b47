/*
 * Gets and sets a P2PService's onStartDataSync byte flag, casting the untyped block argument on
 * each call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_onStartDataSync extends SlotAccessor
{
  public final byte getBool(Object block)
  {
    return ((P2PService)block).onStartDataSync;
  }

  public final void setBool(Object block, byte v)
  {
    ((P2PService)block).onStartDataSync = v;
  }
}
