/*
 * Gets and sets a P2PIntPoint's int lastSavedOut field, casting the untyped block argument on each
 * call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_lastSavedOut extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((P2PIntPoint)block).lastSavedOut;
  }

  public final void setInt(Object block, int v)
  {
    ((P2PIntPoint)block).lastSavedOut = v;
  }
}
