/*
 * Gets and sets the int executeFrequency field of a PID object; values pass through unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_executeFrequency
public final class Acc_PID_executeFrequency
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((PID)o).executeFrequency;
  }

  public final void setInt(Object o, int v)
  {
    ((PID)o).executeFrequency = v;
  }

}
