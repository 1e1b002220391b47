/*
 * Reads and writes the lastStartDate int field of an object cast to sqlRead, passing values
 * through unchanged.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_lastStartDate extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlRead) obj).lastStartDate; }
  public final void setInt(Object obj, int val) { ((sqlRead) obj).lastStartDate = val; }
}
