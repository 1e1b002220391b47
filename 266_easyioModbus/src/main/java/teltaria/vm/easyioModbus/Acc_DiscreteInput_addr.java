/*
 * Gets and sets DiscreteInput's int addr field, the address that start and changed register reg
 * under.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscreteInput_addr
  extends SlotAccessor
{
  public final int getInt(Object target)
  {
    return ((DiscreteInput)target).addr;
  }
  
  public final void setInt(Object target, int value)
  {
    ((DiscreteInput)target).addr = value;
  }
}
