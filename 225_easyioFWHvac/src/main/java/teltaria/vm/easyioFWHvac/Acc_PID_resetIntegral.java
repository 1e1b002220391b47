/*
 * Calls resetIntegral on the PID passed as an Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_resetIntegral
public final class Acc_PID_resetIntegral
  extends SlotAccessor
{

  public final void invokeVoid(Object o)
  {
    ((PID)o).resetIntegral();
  }

}
