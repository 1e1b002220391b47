/*
 * Gets and sets CoilOutput's byte in field, used as a boolean, through a cast of the untyped
 * target.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_CoilOutput_in
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((CoilOutput)target).in;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((CoilOutput)target).in = value;
  }
}
