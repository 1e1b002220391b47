/*
 * Reads and writes the currentRecord int field of an object cast to sqlTable, passing values
 * through unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_currentRecord extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlTable) obj).currentRecord; }
  public final void setInt(Object obj, int val) { ((sqlTable) obj).currentRecord = val; }
}
