/*
 * Gets and sets HoldingRegLong's byte status field, used as a boolean, through a cast of the
 * untyped target object.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((HoldingRegLong)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((HoldingRegLong)target).status = value;
  }
}
