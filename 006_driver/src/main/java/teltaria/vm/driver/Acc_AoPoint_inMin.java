/*
 * Gets and sets AoPoint's float inMin, the lower clamp bound that AoPoint._iInit sets to 0 by
 * default.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_AoPoint_inMin extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AoPoint)self).inMin; }
  public final void setFloat(Object self, float val) { ((AoPoint)self).inMin = val; }
}
