/*
 * Gets and sets the int addr field of a target cast to InputRegFloat; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_InputRegFloat_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((InputRegFloat)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((InputRegFloat)target).addr = value;
  }
}
