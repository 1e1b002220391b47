/*
 * Gets and sets InputRegLong's byte status field, used as a boolean, through a cast of the untyped
 * target.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegLong_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((InputRegLong)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((InputRegLong)target).status = value;
  }
}
