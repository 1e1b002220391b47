/*
 * Accesses Device's byte fault flag, which Device.execute sets through setBool to 1 whenever
 * status is nonzero, else 0.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Device_fault extends SlotAccessor
{
  public final byte getBool(Object self) { return ((Device)self).fault; }
  public final void setBool(Object self, byte val) { ((Device)self).fault = val; }
}
