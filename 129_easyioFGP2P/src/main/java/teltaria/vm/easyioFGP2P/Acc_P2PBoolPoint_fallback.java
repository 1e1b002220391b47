/*
 * Gets and sets a P2PBoolPoint's int fallback field, casting the untyped block argument on each
 * call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_fallback extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((P2PBoolPoint)block).fallback;
  }

  public final void setInt(Object block, int v)
  {
    ((P2PBoolPoint)block).fallback = v;
  }
}
