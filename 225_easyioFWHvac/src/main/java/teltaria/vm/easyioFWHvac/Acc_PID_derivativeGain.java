/*
 * Gets and sets the float derivativeGain field of a PID object passed as an untyped Object.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_derivativeGain
public final class Acc_PID_derivativeGain
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).derivativeGain;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).derivativeGain = v;
  }

}
