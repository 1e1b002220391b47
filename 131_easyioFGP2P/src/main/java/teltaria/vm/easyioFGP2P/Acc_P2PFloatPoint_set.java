/*
 * Passes the float argument to set on a P2PFloatPoint.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_set extends SlotAccessor
{
  public final void invokeFloat(Object c, float arg) { ((P2PFloatPoint)c).set(arg); }
}
