/*
 * Gets and sets the int addr field of a target cast to HoldingRegWord; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegWord_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((HoldingRegWord)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((HoldingRegWord)target).addr = value;
  }
}
