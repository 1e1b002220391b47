/*
 * Passes the int argument to set on a P2PIntPoint.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_set extends SlotAccessor
{
  public final void invokeInt(Object c, int arg) { ((P2PIntPoint)c).set(arg); }
}
