/*
 * Returns the queueSize object of an sqlTable, so it is read as a buffer, not an int.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_queueSize extends SlotAccessor {
  public Object getBuf(Object obj) { return ((sqlTable)obj).queueSize; }
}
