/*
 * Gets and sets the SequenceLoop setPoint float as a plain field, with no range check.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_setPoint extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).setPoint; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).setPoint = val; }
}
