/*
 * Gets and sets the int addr field of a target cast to InputRegWord; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegWord_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((InputRegWord)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((InputRegWord)target).addr = value;
  }
}
