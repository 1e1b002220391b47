/*
 * Gets and sets the DO in byte; DO.execute treats any nonzero value as on.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_in extends SlotAccessor
{
 public final byte getBool(Object self) { return ((DO)self).in; }
 public final void setBool(Object self, byte val) { ((DO)self).in = val; }
}
