/*
 * Returns the P2PRouteAddress.faultCause buffer object itself; only a getter is defined, so the
 * reference is not replaced here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PRouteAddress_faultCause implements SlotAccessor for P2PRouteAddress.faultCause
 */
public final class Acc_P2PRouteAddress_faultCause extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PRouteAddress)obj).faultCause; }
}
