/*
 * Gets and sets the exTime int of an LP through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_exTime extends SlotAccessor
{
  public final int getInt(Object o) { return ((LP)o).exTime; }
  public final void setInt(Object o, int val) { ((LP)o).exTime = val; }
}
