/*
 * Accesses Point's byte fault flag, which Point.execute sets to 1 whenever status is nonzero, else
 * 0.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Point_fault extends SlotAccessor
{
  public final byte getBool(Object self) { return ((Point)self).fault; }
  public final void setBool(Object self, byte val) { ((Point)self).fault = val; }
}
