/*
 * Gets and sets the int addr field of a target cast to InputRegLong; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegLong_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((InputRegLong)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((InputRegLong)target).addr = value;
  }
}
