/*
 * Gets and sets the int nullOnXly field of a P_CmprI object through the int accessors.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_P_CmprI_nullOnXly
  extends SlotAccessor
{
  public final int getInt(Object o) { return ((P_CmprI)o).nullOnXly; }
  public final void setInt(Object o, int nullOnXly) { ((P_CmprI)o).nullOnXly = nullOnXly; }
}
