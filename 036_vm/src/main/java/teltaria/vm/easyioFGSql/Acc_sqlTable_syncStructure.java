/*
 * Forwards a void invocation to syncStructure() on the object cast to sqlTable.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_syncStructure extends SlotAccessor {
  public final void invokeVoid(Object obj) { ((sqlTable) obj).syncStructure(); }
}
