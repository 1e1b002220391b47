/*
 * Returns the ipAddress buffer of a P2PRouteAddress, with no setter.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PRouteAddress_ipAddress extends SlotAccessor
{
  public final Object getBuf(Object c) { return ((P2PRouteAddress)c).ipAddress; }
}
