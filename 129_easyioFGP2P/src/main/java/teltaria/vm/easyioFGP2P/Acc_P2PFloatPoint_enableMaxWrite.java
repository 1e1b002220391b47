/*
 * Gets and sets a P2PFloatPoint's enableMaxWrite byte flag, casting the untyped block argument on
 * each call.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PFloatPoint_enableMaxWrite extends SlotAccessor
{
  public final byte getBool(Object block)
  {
    return ((P2PFloatPoint)block).enableMaxWrite;
  }

  public final void setBool(Object block, byte v)
  {
    ((P2PFloatPoint)block).enableMaxWrite = v;
  }
}
