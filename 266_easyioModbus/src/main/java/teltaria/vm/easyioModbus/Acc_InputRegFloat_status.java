/*
 * Gets and sets InputRegFloat's byte status field, used as a boolean, through a cast of the
 * untyped target object.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegFloat_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((InputRegFloat)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((InputRegFloat)target).status = value;
  }
}
