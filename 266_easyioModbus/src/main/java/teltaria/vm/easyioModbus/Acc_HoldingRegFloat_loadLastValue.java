/*
 * Gets and sets HoldingRegFloat's byte loadLastValue flag, which start passes to
 * regHoldingRegFloat when it registers reg.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_loadLastValue
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((HoldingRegFloat)target).loadLastValue;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((HoldingRegFloat)target).loadLastValue = value;
  }
}
