/*
 * Reads and writes a UO object's interval field as an int slot value.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_interval extends SlotAccessor
{
  public final int getInt(Object obj) { return ((UO)obj).interval; }
  public final void setInt(Object obj, int val) { ((UO)obj).interval = val; }
}
