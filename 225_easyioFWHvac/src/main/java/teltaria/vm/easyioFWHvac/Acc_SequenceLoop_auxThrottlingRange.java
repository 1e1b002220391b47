/*
 * Returns or replaces the float auxThrottlingRange field of a SequenceLoop passed as an Object,
 * with no range check on the value.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_auxThrottlingRange
public final class Acc_SequenceLoop_auxThrottlingRange
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).auxThrottlingRange;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).auxThrottlingRange = v;
  }

}
