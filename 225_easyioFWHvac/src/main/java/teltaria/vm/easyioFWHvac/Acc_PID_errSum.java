/*
 * Gets and sets the float errSum field of a PID object, casting the argument first.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_errSum
public final class Acc_PID_errSum
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).errSum;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).errSum = v;
  }

}
