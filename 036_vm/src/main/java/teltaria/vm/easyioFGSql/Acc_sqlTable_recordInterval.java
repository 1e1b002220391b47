/*
 * Reads and writes the recordInterval int field of an object cast to sqlTable, passing values
 * through unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_recordInterval extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlTable) obj).recordInterval; }
  public final void setInt(Object obj, int val) { ((sqlTable) obj).recordInterval = val; }
}
