/*
 * Reads and writes the SequenceLoop unoccupiedCoolSetPoint float directly, with no check against
 * any other set point.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_unoccupiedCoolSetPoint extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).unoccupiedCoolSetPoint; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).unoccupiedCoolSetPoint = val; }
}
