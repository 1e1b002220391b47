/*
 * Gets and sets the int addr field of a target cast to HoldingRegLong; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegLong_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegLong)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegLong)target).addr = value;
  }
}
