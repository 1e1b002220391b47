/*
 * Returns the faultCause buffer of a P2PPoint, with no setter.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PPoint_faultCause extends SlotAccessor
{
  public final Object getBuf(Object c) { return ((P2PPoint)c).faultCause; }
}
