/*
 * Gets and sets the preset int of a Count through the int accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_preset extends SlotAccessor
{
  public final int getInt(Object o) { return ((Count)o).preset; }
  public final void setInt(Object o, int val) { ((Count)o).preset = val; }
}
