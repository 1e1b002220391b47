/*
 * Read-only slot accessor that returns a P2PRouteAddress's faultCause buffer; it defines no
 * setter.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PRouteAddress_faultCause extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((P2PRouteAddress)obj).faultCause;
  }

}
