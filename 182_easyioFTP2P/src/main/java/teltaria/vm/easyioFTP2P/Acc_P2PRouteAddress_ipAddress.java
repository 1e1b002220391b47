/*
 * Returns the P2PRouteAddress.ipAddress buffer object itself; only a getter is defined, so the
 * reference is not replaced here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PRouteAddress_ipAddress implements SlotAccessor for P2PRouteAddress.ipAddress
 */
public final class Acc_P2PRouteAddress_ipAddress extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PRouteAddress)obj).ipAddress; }
}
