/*
 * Gets and sets DiPoint's byte out flag through SlotAccessor's bool methods, casting the passed
 * object to DiPoint.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_DiPoint_out extends SlotAccessor
{
  public final byte getBool(Object self) { return ((DiPoint)self).out; }
  public final void setBool(Object self, byte val) { ((DiPoint)self).out = val; }
}
