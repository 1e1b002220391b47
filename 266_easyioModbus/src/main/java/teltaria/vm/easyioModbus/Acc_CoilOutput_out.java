/*
 * Gets and sets CoilOutput's byte out field, which CoilOutput.execute overwrites with reg.data on
 * every call.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_out
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((CoilOutput)target).out;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((CoilOutput)target).out = value;
  }
}
