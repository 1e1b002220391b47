/*
 * Gets and sets optionMins on a FuncStartStop; the int passes through unchanged and unchecked.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_optionMins extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).optionMins; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).optionMins = val; }
}
