/*
 * Reads and writes PID's float TimeConstant field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_TimeConstant extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).TimeConstant;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).TimeConstant = val;
  }
}
