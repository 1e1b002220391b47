/*
 * Gives SlotAccessor callers int get and set access to stgDnDlyIn2 on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnDlyIn2 extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).stgDnDlyIn2; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).stgDnDlyIn2 = val; }
}
