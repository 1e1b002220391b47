/*
 * Lets the VM read and write the min float field of an upDnCnt object passed untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_min
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((upDnCnt)obj).min;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((upDnCnt)obj).min = val;
  }
}
