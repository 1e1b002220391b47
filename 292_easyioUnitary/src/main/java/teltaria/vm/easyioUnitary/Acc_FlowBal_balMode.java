package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

/**
* Acc_FlowBal_balMode is the slot accessor for FlowBal.balMode.
*/
public final class Acc_FlowBal_balMode extends SlotAccessor
{
  /**
   * Casts without a check, so a non-FlowBal object throws ClassCastException.
   */
  public final float getFloat(Object obj) { return ((FlowBal)obj).balMode; }
  public final void setFloat(Object obj, float val) { ((FlowBal)obj).balMode = val; }
}
