/*
 * Gets and sets InputRegFloat's float in field directly, through a cast of the untyped target
 * object.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegFloat_in
  extends SlotAccessor
{
  public final float getFloat(Object target)
  {
    return ((InputRegFloat)target).in;
  }
  
  public final void setFloat(Object target, float value)
  {
    ((InputRegFloat)target).in = value;
  }
}
