/*
 * Gets and sets sqlTable.currentRecord as an int, not bounded by maxRecord here.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_currentRecord extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlTable)obj).currentRecord; }
  public void setInt(Object obj, int val) { ((sqlTable)obj).currentRecord = val; }
}
