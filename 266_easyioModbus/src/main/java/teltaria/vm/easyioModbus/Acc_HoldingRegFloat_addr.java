/*
 * Gets and sets HoldingRegFloat's int addr field on a target cast to HoldingRegFloat; a wrong type
 * throws ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegFloat_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegFloat)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegFloat)target).addr = value;
  }
}
