/*
 * Gets and sets a P2PFloatPoint's float lastSavedOut field, casting the untyped block argument on
 * each call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_lastSavedOut extends SlotAccessor
{
  public final float getFloat(Object block)
  {
    return ((P2PFloatPoint)block).lastSavedOut;
  }

  public final void setFloat(Object block, float v)
  {
    ((P2PFloatPoint)block).lastSavedOut = v;
  }
}
