/*
 * Gives the VM get and set access to PFSelect's float field out by casting the untyped instance on
 * each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_out
  extends SlotAccessor
{
  public final float getFloat(Object inst)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    return teltariaInst.out;
  }
  public final void setFloat(Object inst, float v)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    teltariaInst.out = v;
  }
}
