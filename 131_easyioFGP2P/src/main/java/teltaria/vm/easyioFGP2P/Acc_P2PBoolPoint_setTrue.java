/*
 * Calls setTrue on the object cast to P2PBoolPoint.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_setTrue extends SlotAccessor
{
  public final void invokeVoid(Object c) { ((P2PBoolPoint)c).setTrue(); }
}
