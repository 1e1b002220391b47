/*
 * Gets and sets HoldingRegLong's out field as a plain int, with no masking or narrowing.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_out
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegLong)target).out;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegLong)target).out = value;
  }
}
