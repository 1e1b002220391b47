/*
 * Maps the sqlTable recordType byte to an int: setting keeps only the low byte, so 300 stores 44,
 * and reading returns 0 to 255, so a stored -1 reads as 255.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_recordType extends SlotAccessor {
  public final int getInt(Object obj) { return ((sqlTable) obj).recordType & 0xFF; }
  public final void setInt(Object obj, int val) { ((sqlTable) obj).recordType = (byte) val; }
}
