/*
 * Gets and sets the float integralGain field of a PID object passed as an untyped Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_integralGain
public final class Acc_PID_integralGain
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).integralGain;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).integralGain = v;
  }

}
