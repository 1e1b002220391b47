/*
 * Gets and sets the int cycleTime field of a Loop. The value is copied directly, with no masking,
 * narrowing or range check.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_cycleTime extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return ((Loop)o).cycleTime; }

  public final void setInt(Object o, int i) { ((Loop)o).cycleTime= i; }

}
