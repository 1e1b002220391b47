/*
 * Gets and sets the int nullOnXly field of a P_CmprF object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprF_nullOnXly
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprF)o).nullOnXly; }
  public final void setInt(Object o, int nullOnXly) { ((P_CmprF)o).nullOnXly = nullOnXly; }
}
