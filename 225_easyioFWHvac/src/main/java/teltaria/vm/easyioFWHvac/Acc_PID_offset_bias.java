/*
 * Gets and sets the float offset_bias field of a PID object, casting the Object argument first.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_offset_bias
public final class Acc_PID_offset_bias
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((PID)o).offset_bias;
  }

  public final void setFloat(Object o, float v)
  {
    ((PID)o).offset_bias = v;
  }

}
