/*
 * Runs ping on the object cast to FwBasicDevice, which sets its nextPingTime to 0.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwBasicDevice_ping extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((FwBasicDevice)o).ping();
  }
}
