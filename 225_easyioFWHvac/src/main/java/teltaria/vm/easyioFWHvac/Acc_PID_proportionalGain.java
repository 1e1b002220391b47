/*
 * Gets and sets the float proportionalGain field of a PID object; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_proportionalGain
public final class Acc_PID_proportionalGain
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).proportionalGain;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).proportionalGain = v;
  }

}
