/*
 * Reads and writes the int optionDays field of a FuncStartStop, casting the given object first.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_optionDays extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).optionDays; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).optionDays = val; }
}
