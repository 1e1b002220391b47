/*
 * Reads and writes PID's float ErrorEWMA field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_ErrorEWMA extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).ErrorEWMA;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).ErrorEWMA = val;
  }
}
