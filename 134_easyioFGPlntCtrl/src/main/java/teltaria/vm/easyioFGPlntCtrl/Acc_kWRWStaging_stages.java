/*
 * Gives SlotAccessor callers int get and set access to stages on a kWRWStaging object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_stages extends SlotAccessor
{ 
  public final int getInt(Object obj) { return ((kWRWStaging)obj).stages; }
  public final void setInt(Object obj, int val) { ((kWRWStaging)obj).stages = val; }
}
