/*
 * Gets and sets HoldingRegFloat's float in field, which execute copies into reg.data only when it
 * changes.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_in
  extends SlotAccessor
{
  public final float getFloat(Object target)
  {
    return ((HoldingRegFloat)target).in;
  }
  
  public final void setFloat(Object target, float value)
  {
    ((HoldingRegFloat)target).in = value;
  }
}
