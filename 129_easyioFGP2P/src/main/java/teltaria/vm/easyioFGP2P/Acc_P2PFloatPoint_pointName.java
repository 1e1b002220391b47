/*
 * Returns a P2PFloatPoint's pointName buffer from a plain Object; other types fail the cast.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_pointName
    extends SlotAccessor
{
  public final Object getBuf(Object p) { return ((P2PFloatPoint)p).pointName; }
}
