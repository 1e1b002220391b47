/*
 * Returns or replaces the float differential field of a SequenceLoop; a null argument throws
 * NullPointerException at the field access.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_SequenceLoop_differential
public final class Acc_SequenceLoop_differential
  extends SlotAccessor
{

  public final float getFloat(Object o)
  {
    return ((SequenceLoop)o).differential;
  }

  public final void setFloat(Object o, float v)
  {
    ((SequenceLoop)o).differential = v;
  }

}
