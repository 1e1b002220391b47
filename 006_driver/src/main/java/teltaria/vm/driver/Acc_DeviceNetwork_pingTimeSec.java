/*
 * Gets and sets DeviceNetwork's int pingTimeSec; Device.start multiplies it by 1,000,000,000 to
 * get its ping interval in ticks.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_DeviceNetwork_pingTimeSec extends SlotAccessor
{
  public final int getInt(Object self) { return ((DeviceNetwork)self).pingTimeSec; }
  public final void setInt(Object self, int val) { ((DeviceNetwork)self).pingTimeSec = val; }
}
