/*
 * Accesses Point's int address, which Device.addPoint sets and Device.getPoint matches when
 * searching a device's children.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Point_address extends SlotAccessor
{
  public final int getInt(Object self) { return ((Point)self).address; }
  public final void setInt(Object self, int val) { ((Point)self).address = val; }
}
