/*
 * Gets and sets InputRegLong's in field as a plain int, with no masking or narrowing, unlike the
 * word accessors.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegLong_in
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((InputRegLong)target).in;
  }
  
  public final void setInt(Object target, int value)
  {
    ((InputRegLong)target).in = value;
  }
}
