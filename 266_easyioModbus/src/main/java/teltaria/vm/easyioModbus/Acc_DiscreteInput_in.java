/*
 * Gets and sets DiscreteInput's byte in field, the boolean value that DiscreteInput copies into
 * reg.data.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_DiscreteInput_in
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((DiscreteInput)target).in;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((DiscreteInput)target).in = value;
  }
}
