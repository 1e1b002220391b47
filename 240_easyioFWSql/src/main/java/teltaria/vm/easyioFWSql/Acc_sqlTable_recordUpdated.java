/*
 * Gets and sets sqlTable.recordUpdated as a byte, any value kept as passed.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_recordUpdated extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlTable)obj).recordUpdated; }
  public void setBool(Object obj, byte val) { ((sqlTable)obj).recordUpdated = val; }
}
