/*
 * Returns a P2PBoolPoint's pointName buffer from a plain Object; other types fail the cast.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_pointName
    extends SlotAccessor
{
  public final Object getBuf(Object p) { return ((P2PBoolPoint)p).pointName; }
}
