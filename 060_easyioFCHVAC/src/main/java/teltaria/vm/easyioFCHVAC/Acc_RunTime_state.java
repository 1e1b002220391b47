/*
 * Reads and writes the byte flag state of a RunTime block, passing the raw byte through unchanged
 * in both directions.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_RunTime_state extends SlotAccessor
{
  public Acc_RunTime_state() {}
  public final byte getBool(Object block) { return ((RunTime)block).state; }
  public final void setBool(Object block, byte val) { ((RunTime)block).state = val; }
}
