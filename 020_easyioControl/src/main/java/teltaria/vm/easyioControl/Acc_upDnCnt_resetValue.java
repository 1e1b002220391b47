/*
 * Lets the VM read and write the resetValue float field of an upDnCnt object passed as an untyped
 * target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_upDnCnt_resetValue
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((upDnCnt)obj).resetValue;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((upDnCnt)obj).resetValue = val;
  }
}
