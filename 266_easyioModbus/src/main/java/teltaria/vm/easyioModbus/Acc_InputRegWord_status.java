/*
 * Gets and sets InputRegWord's byte status field, used as a boolean, through a cast of the untyped
 * target.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegWord_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((InputRegWord)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((InputRegWord)target).status = value;
  }
}
