/*
 * Exposes the SequenceLoop unoccupiedHysterisis float; setFloat assigns directly, without sign,
 * range or NaN checks.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_unoccupiedHysterisis extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SequenceLoop)obj).unoccupiedHysterisis; }
  public final void setFloat(Object obj, float val) { ((SequenceLoop)obj).unoccupiedHysterisis = val; }
}
