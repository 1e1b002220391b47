/*
 * Gets and sets the out int of a Count through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_out extends SlotAccessor
{
  public final int getInt(Object o) { return ((Count)o).out; }
  public final void setInt(Object o, int val) { ((Count)o).out = val; }
}
