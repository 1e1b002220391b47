/*
 * Lets the VM read and write the out float field of an upDnCnt object passed untyped.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_out
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((upDnCnt)obj).out;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((upDnCnt)obj).out = val;
  }
}
