/*
 * Reads and writes the int in field of a BACServerTrendInt, casting the untyped self argument
 * first.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerTrendInt_in extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACServerTrendInt)self).in; }
  public final void setInt(Object self, int x)
    { ((BACServerTrendInt)self).in = x; }
}
