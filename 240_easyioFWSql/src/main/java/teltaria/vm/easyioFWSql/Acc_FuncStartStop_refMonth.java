/*
 * Exposes FuncStartStop.refMonth as an int slot, read and written straight through.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_refMonth extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).refMonth; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).refMonth = val; }
}
