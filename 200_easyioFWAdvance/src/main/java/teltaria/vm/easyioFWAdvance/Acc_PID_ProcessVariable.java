/*
 * Reads and writes PID's float ProcessVariable field, casting the Object it is given to PID first.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_ProcessVariable extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PID)obj).ProcessVariable;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PID)obj).ProcessVariable = val;
  }
}
