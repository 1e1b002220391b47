/*
 * Gets and sets CoilOutput's byte loadLastValue flag through a cast target; CoilOutput.start
 * passes this flag to regCoilOutput.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_loadLastValue
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((CoilOutput)target).loadLastValue;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((CoilOutput)target).loadLastValue = value;
  }
}
