/*
 * Lets the VM read and write RateLimit's long field rateDown through SlotAccessor, casting the
 * untyped instance on each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_RateLimit_rateDown
  extends SlotAccessor
{
  public final long getLong(Object inst)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    return teltariaInst.rateDown;
  }
  public final void setLong(Object inst, long v)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    teltariaInst.rateDown = v;
  }
}
