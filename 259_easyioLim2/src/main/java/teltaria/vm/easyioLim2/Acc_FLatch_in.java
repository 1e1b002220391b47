/*
 * Lets the VM read and write FLatch's float field in through the SlotAccessor interface, casting
 * the untyped instance each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_FLatch_in
  extends SlotAccessor
{
  public final float getFloat(Object inst)
  {
    FLatch teltariaInst = (FLatch)inst;
    return teltariaInst.in;
  }
  public final void setFloat(Object inst, float v)
  {
    FLatch teltariaInst = (FLatch)inst;
    teltariaInst.in = v;
  }
}
