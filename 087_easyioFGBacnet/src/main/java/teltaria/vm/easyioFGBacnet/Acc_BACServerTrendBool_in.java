/*
 * Reads and writes the in field of a BACServerTrendBool, with the boolean carried as a byte.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerTrendBool_in extends SlotAccessor
{
  public final byte getBool(Object self)
    { return ((BACServerTrendBool)self).in; }
  public final void setBool(Object self, byte x)
    { ((BACServerTrendBool)self).in = x; }
}
