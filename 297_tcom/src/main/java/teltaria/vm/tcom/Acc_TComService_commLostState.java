/*
 * Reads and writes TComService's commLostState as a byte through the VM's bool accessor methods.
 */
package teltaria.vm.tcom;

import teltaria.vm.SlotAccessor;

public final class Acc_TComService_commLostState extends SlotAccessor
{
  public final byte getBool(Object self) { return ((TComService)self).commLostState; }
  public final void setBool(Object self, byte val) { ((TComService)self).commLostState = val; }
}
