/*
 * Lets the VM read and write RateLimit's long field rateUp through SlotAccessor, casting the
 * untyped instance on each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_RateLimit_rateUp
  extends SlotAccessor
{
  public final long getLong(Object inst)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    return teltariaInst.rateUp;
  }
  public final void setLong(Object inst, long v)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    teltariaInst.rateUp = v;
  }
}
