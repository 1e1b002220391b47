/*
 * Gets and sets the float auxSetPoint field of a SequenceLoop object, casting the Object argument
 * first.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_auxSetPoint
public final class Acc_SequenceLoop_auxSetPoint
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).auxSetPoint;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).auxSetPoint = v;
  }

}
