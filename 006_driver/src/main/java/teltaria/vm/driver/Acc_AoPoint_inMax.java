/*
 * Gets and sets AoPoint's float inMax, the upper clamp bound that AoPoint._iInit sets to 100 by
 * default.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_AoPoint_inMax extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AoPoint)self).inMax; }
  public final void setFloat(Object self, float val) { ((AoPoint)self).inMax = val; }
}
