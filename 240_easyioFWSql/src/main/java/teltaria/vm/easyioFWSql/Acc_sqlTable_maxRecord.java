/*
 * Gets and sets sqlTable.maxRecord as an int; zero and negatives are stored unchanged.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_maxRecord extends SlotAccessor {
  public int getInt(Object obj) { return ((sqlTable)obj).maxRecord; }
  public void setInt(Object obj, int val) { ((sqlTable)obj).maxRecord = val; }
}
