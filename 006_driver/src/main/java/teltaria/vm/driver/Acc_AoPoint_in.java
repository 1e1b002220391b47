/*
 * Reads and writes the float in field of an AoPoint, the value AoPoint.execute clamps and
 * forwards.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_AoPoint_in extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AoPoint)self).in; }
  public final void setFloat(Object self, float val) { ((AoPoint)self).in = val; }
}
