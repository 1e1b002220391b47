/*
 * Reads and writes the int field time of a RunTime block, casting the untyped block argument to
 * RunTime.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_RunTime_time extends SlotAccessor
{
  public Acc_RunTime_time() {}
  public final int getInt(Object block) { return ((RunTime)block).time; }
  public final void setInt(Object block, int val) { ((RunTime)block).time = val; }
}
