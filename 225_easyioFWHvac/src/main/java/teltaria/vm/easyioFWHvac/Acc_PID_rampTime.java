/*
 * Gets and sets the int rampTime field of a PID object directly.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_rampTime
public final class Acc_PID_rampTime
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((PID)o).rampTime;
  }

  public final void setInt(Object o, int v)
  {
    ((PID)o).rampTime = v;
  }

}
