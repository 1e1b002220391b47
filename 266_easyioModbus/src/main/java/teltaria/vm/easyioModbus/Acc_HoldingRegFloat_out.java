/*
 * Gets and sets HoldingRegFloat's float out field, which execute overwrites with reg.data on every
 * call.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_out
  extends SlotAccessor
{
  public final float getFloat(Object target)
  {
    return ((HoldingRegFloat)target).out;
  }
  
  public final void setFloat(Object target, float value)
  {
    ((HoldingRegFloat)target).out = value;
  }
}
