/*
 * Accesses DoPoint's byte in flag, the value DoPoint.execute writes to its device when it changes.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_DoPoint_in extends SlotAccessor
{
  public final byte getBool(Object self) { return ((DoPoint)self).in; }
  public final void setBool(Object self, byte val) { ((DoPoint)self).in = val; }
}
