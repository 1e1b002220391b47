/*
 * Gets and sets HoldingRegFloat's byte status field, which holds the regHoldingRegFloat result, or
 * 0 after stop.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((HoldingRegFloat)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((HoldingRegFloat)target).status = value;
  }
}
