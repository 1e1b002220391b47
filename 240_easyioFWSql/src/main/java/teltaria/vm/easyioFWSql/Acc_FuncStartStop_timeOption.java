/*
 * Reads and writes the int timeOption of a FuncStartStop; any int value is stored unchanged.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_timeOption extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).timeOption; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).timeOption = val; }
}
