/*
 * Gives SlotAccessor callers int get and set access to noOfStages on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_noOfStages extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).noOfStages; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).noOfStages = val; }
}
