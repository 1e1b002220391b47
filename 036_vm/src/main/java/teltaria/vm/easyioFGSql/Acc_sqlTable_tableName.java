/*
 * Returns the reference held in the tableName field of a sqlTable object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_tableName extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlTable) obj).tableName; }

}
