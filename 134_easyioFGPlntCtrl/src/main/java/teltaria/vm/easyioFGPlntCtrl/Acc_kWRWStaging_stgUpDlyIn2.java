/*
 * Gives SlotAccessor callers int get and set access to stgUpDlyIn2 on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgUpDlyIn2 extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).stgUpDlyIn2; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).stgUpDlyIn2 = val; }
}
