/*
 * Returns the reference held in the status field of a sqlBase object, with no setter.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBase_status extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((sqlBase) obj).status; }
}
