/*
 * Gets and sets HoldingRegWord's byte loadLastValue field, a boolean flag, through a cast of the
 * untyped target object.
 */
package teltaria.vm.easyioModbus;

import teltaria.vm.SlotAccessor;

public final class Acc_HoldingRegWord_loadLastValue
  extends SlotAccessor
{
  public final byte getBool(Object target)
  {
    return ((HoldingRegWord)target).loadLastValue;
  }
  
  public final void setBool(Object target, byte value)
  {
    ((HoldingRegWord)target).loadLastValue = value;
  }
}
