/*
 * Gets and sets the float deadband field of a SequenceLoop object; values are stored unchanged.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_deadband
public final class Acc_SequenceLoop_deadband
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).deadband;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).deadband = v;
  }

}
