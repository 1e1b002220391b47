/*
 * Gets and sets the SequenceLoop processValue float as a plain field, without range or NaN checks.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_processValue extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).processValue; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).processValue = val; }
}
