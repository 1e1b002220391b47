/*
 * Returns the reference held in the tableNameBuf field of a sqlTable object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_tableNameBuf extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlTable) obj).tableNameBuf; }

}
