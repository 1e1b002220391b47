/*
 * Returns the reference held in the queueSize field of a sqlTable object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_queueSize extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlTable) obj).queueSize; }

}
