/*
 * Gets and sets TComService's int commLostInterval on the object passed as self, which must be a
 * TComService.
 */
package teltaria.vm.tcom;

import teltaria.vm.SlotAccessor;

public final class Acc_TComService_commLostInterval extends SlotAccessor
{
  public final int getInt(Object self) { return ((TComService)self).commLostInterval; }
  public final void setInt(Object self, int val) { ((TComService)self).commLostInterval = val; }
}
