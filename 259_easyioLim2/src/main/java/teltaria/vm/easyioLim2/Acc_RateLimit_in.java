/*
 * Lets the VM read and write RateLimit's float field in through SlotAccessor, casting the untyped
 * instance on each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_RateLimit_in
  extends SlotAccessor
{
  public final float getFloat(Object inst)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    return teltariaInst.in;
  }
  public final void setFloat(Object inst, float v)
  {
    RateLimit teltariaInst = (RateLimit)inst;
    teltariaInst.in = v;
  }
}
