/*
 * Reads and writes PID's float PresentValue field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_PresentValue extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).PresentValue;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).PresentValue = val;
  }
}
