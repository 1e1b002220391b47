/*
 * Gets and sets the int nullOnXgy field of a P_CmprF object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_nullOnXgy
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprF)o).nullOnXgy; }
  public final void setInt(Object o, int nullOnXgy) { ((P_CmprF)o).nullOnXgy = nullOnXgy; }
}
