/*
 * Returns the reference held in the columnName field of a sqlRead object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_columnName extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlRead) obj).columnName; }

}
