/*
 * Lets the VM read and write the captureType int field of a calcDelta object by casting the
 * untyped target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_captureType
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((calcDelta)obj).captureType;
  }
  
  public final void setInt(Object obj, int val)
  {
    ((calcDelta)obj).captureType = val;
  }
}
