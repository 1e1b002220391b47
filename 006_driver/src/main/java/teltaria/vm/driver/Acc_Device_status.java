/*
 * Accesses Device's int status, whose bit 0 is the down flag that isDown reads and setDown sets or
 * clears.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Device_status extends SlotAccessor
{
  public final int getInt(Object self) { return ((Device)self).status; }
  public final void setInt(Object self, int val) { ((Device)self).status = val; }
}
