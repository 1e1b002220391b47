/*
 * Gets and sets the instanceNumber int field of a BACSvrTrendLog by direct field access.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_instanceNumber extends SlotAccessor
{
  public final int getInt(Object self)
    { return ((BACSvrTrendLog)self).instanceNumber; }
  public final void setInt(Object self, int x)
    { ((BACSvrTrendLog)self).instanceNumber = x; }
}
