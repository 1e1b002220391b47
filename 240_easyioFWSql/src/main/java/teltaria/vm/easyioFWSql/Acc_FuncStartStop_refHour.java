/*
 * Exposes FuncStartStop.refHour as an int slot, stored exactly as passed, without range checks.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_refHour extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).refHour; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).refHour = val; }
}
