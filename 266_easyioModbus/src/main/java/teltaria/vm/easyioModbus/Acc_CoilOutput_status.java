/*
 * Gets and sets CoilOutput's byte status field, which holds the regCoilOutput result, or 0 after
 * stop.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((CoilOutput)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((CoilOutput)target).status = value;
  }
}
