/*
 * Slot accessor that reads and writes Avg10.maxTime as an int, casting obj to Avg10.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Avg10_maxTime
  extends SlotAccessor
{
  public final int getInt(Object obj) { return ((Avg10)obj).maxTime; }
  public final void setInt(Object obj, int val) { ((Avg10)obj).maxTime = val; }
}
