/*
 * Gets and sets a CoilOutput's int addr field on a target cast to CoilOutput; a wrong type throws
 * ClassCastException.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((CoilOutput)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((CoilOutput)target).addr = value;
  }
}
