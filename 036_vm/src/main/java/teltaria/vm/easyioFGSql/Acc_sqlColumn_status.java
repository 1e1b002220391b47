/*
 * Returns the reference held in the status field of a sqlColumn object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlColumn_status extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlColumn) obj).status; }

}
