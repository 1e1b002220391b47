/*
 * Gets and sets the int nullOnXey field of a P_CmprF object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_nullOnXey
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprF)o).nullOnXey; }
  public final void setInt(Object o, int nullOnXey) { ((P_CmprF)o).nullOnXey = nullOnXey; }
}
