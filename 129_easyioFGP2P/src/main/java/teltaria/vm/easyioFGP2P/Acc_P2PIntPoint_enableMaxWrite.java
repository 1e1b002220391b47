/*
 * Gets and sets a P2PIntPoint's enableMaxWrite byte flag, casting the untyped block argument on
 * each call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PIntPoint_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object block)
  {
    return ((P2PIntPoint)block).enableMaxWrite;
  }

  public final void setBool(Object block, byte v)
  {
    ((P2PIntPoint)block).enableMaxWrite = v;
  }
}
