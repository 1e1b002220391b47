/*
 * Gets and sets a P2PBoolPoint's lastSavedOut byte, casting the untyped block argument on each
 * call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PBoolPoint_lastSavedOut extends SlotAccessor
{
  public final byte getBool(Object block)
  {
    return ((P2PBoolPoint)block).lastSavedOut;
  }

  public final void setBool(Object block, byte v)
  {
    ((P2PBoolPoint)block).lastSavedOut = v;
  }
}
