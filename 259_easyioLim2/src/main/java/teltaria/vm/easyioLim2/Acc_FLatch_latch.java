package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FLatch.latch; a Teltaria bool is held as a byte.
 */
public final class Acc_FLatch_latch
  extends SlotAccessor
{
  public final byte getBool(Object inst)
  {
    FLatch teltariaInst = (FLatch)inst;
    return teltariaInst.latch;
  }
  public final void setBool(Object inst, byte v)
  {
    FLatch teltariaInst = (FLatch)inst;
    teltariaInst.latch = v;
  }
}
