/*
 * Lets the VM read and write the rateDown float field of an upDnCnt object passed untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_rateDown
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((upDnCnt)obj).rateDown;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((upDnCnt)obj).rateDown = val;
  }
}
