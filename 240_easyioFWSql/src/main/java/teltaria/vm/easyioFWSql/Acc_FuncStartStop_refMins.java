/*
 * Exposes FuncStartStop.refMins as an int slot; setInt overwrites the field directly.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_refMins extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).refMins; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).refMins = val; }
}
