/*
 * Gets and sets HoldingRegLong's in field as a plain int, with no masking or narrowing, unlike the
 * word accessors.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_in
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegLong)target).in;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegLong)target).in = value;
  }
}
