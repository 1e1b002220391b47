/*
 * Gets and sets the int preset field of a Count object, and the setter stores any value as given.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_preset extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Count)obj).preset; }
  public final void setInt(Object obj, int val) { ((Count)obj).preset = val; }
}
