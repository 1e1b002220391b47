/*
 * Reads and writes the int rampTime field of a Loop. The value is copied directly, with no masking
 * or bounds.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Loop_rampTime extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return ((Loop)o).rampTime; }

  public final void setInt(Object o, int i) { ((Loop)o).rampTime= i; }

}
