/*
 * Returns the P2PPoint.faultCause buffer object itself; only a getter is defined, so the reference
 * is not replaced here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.SlotAccessor;

/**
 * Acc_P2PPoint_faultCause implements SlotAccessor for P2PPoint.faultCause
 */
public final class Acc_P2PPoint_faultCause extends SlotAccessor
{

  public final Object getBuf(Object obj) { return ((P2PPoint)obj).faultCause; }
}
