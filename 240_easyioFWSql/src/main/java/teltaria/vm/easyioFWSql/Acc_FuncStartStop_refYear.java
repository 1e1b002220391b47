/*
 * Exposes FuncStartStop.refYear as an int slot, with no conversion in either direction.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_refYear extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).refYear; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).refYear = val; }
}
