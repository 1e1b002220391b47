/*
 * Reads and writes the float in field of a BACServerTrendFloat, casting the untyped self argument
 * first.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerTrendFloat_in extends SlotAccessor
{
  public final float getFloat(Object self)
    { return ((BACServerTrendFloat)self).in; }
  public final void setFloat(Object self, float x)
    { ((BACServerTrendFloat)self).in = x; }
}
