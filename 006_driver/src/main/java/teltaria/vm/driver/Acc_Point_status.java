/*
 * Accesses Point's int status, where bit 0 marks down through setDown and bit 1 marks fault
 * through setFault.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Point_status extends SlotAccessor
{
  public final int getInt(Object self) { return ((Point)self).status; }
  public final void setInt(Object self, int val) { ((Point)self).status = val; }
}
