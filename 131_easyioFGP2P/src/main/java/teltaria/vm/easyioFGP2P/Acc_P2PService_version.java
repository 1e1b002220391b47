/*
 * Returns the version buffer of a P2PService, with no setter.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PService_version extends SlotAccessor
{
  public final Object getBuf(Object c) { return ((P2PService)c).version; }
}
