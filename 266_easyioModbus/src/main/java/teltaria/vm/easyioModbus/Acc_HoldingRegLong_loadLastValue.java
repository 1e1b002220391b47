/*
 * Gets and sets HoldingRegLong's byte loadLastValue field, a boolean flag, through a cast of the
 * untyped target.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_loadLastValue
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((HoldingRegLong)target).loadLastValue;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((HoldingRegLong)target).loadLastValue = value;
  }
}
