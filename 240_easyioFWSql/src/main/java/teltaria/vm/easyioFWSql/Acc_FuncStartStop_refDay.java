/*
 * Gets and sets refDay of a FuncStartStop; a null object throws NullPointerException.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_refDay extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).refDay; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).refDay = val; }
}
