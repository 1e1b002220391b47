/*
 * Lets the VM read and write the weekStartDay int field of a calcDelta object by casting the
 * untyped target.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.SlotAccessor;

public final class Acc_calcDelta_weekStartDay
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((calcDelta)obj).weekStartDay;
  }
  
  public final void setInt(Object obj, int val)
  {
    ((calcDelta)obj).weekStartDay = val;
  }
}
