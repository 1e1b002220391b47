/*
 * Gives SlotAccessor callers int get and set access to stgDnDlyIn1 on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgDnDlyIn1 extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).stgDnDlyIn1; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).stgDnDlyIn1 = val; }
}
