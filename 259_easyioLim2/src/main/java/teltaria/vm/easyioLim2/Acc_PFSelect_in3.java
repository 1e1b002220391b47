/*
 * Gives the VM get and set access to PFSelect's float field in3 by casting the untyped instance on
 * each call.
 */
package teltaria.vm.easyioLim2;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_in3
  extends SlotAccessor
{
  public final float getFloat(Object inst)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    return teltariaInst.in3;
  }
  public final void setFloat(Object inst, float v)
  {
    PFSelect teltariaInst = (PFSelect)inst;
    teltariaInst.in3 = v;
  }
}
