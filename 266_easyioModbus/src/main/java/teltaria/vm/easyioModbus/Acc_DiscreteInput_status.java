/*
 * Gets and sets DiscreteInput's byte status field, which holds the regDiscreteInput result from
 * start or readdressing, or 0 after stop.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscreteInput_status
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((DiscreteInput)target).status;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((DiscreteInput)target).status = value;
  }
}
