/*
 * Gives SlotAccessor callers int get and set access to stgUpDlyIn1 on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stgUpDlyIn1 extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).stgUpDlyIn1; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).stgUpDlyIn1 = val; }
}
