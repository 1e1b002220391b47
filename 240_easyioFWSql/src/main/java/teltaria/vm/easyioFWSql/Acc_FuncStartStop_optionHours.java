/*
 * Reads and writes optionHours on a FuncStartStop by casting; any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_optionHours extends SlotAccessor {
  public int getInt(Object obj) { return ((FuncStartStop)obj).optionHours; }
  public void setInt(Object obj, int val) { ((FuncStartStop)obj).optionHours = val; }
}
