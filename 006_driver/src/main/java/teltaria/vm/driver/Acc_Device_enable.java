/*
 * Gets and sets Device's enable flag, stored as a byte, through SlotAccessor's bool methods after
 * casting to Device.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_Device_enable extends SlotAccessor
{
  public final byte getBool(Object self) { return ((Device)self).enable; }
  public final void setBool(Object self, byte val) { ((Device)self).enable = val; }
}
