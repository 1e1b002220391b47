package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for RateLimit.disable; a Teltaria bool is held as a byte.
 */
public final class Acc_RateLimit_disable
  extends SlotAccessor
{
  public final byte getBool(Object inst)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    return teltariaInst.disable;
  }
  public final void setBool(Object inst, byte v)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    teltariaInst.disable = v;
  }
}
