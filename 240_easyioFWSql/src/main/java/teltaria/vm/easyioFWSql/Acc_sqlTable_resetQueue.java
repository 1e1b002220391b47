/*
 * Calls resetQueue() on the given sqlTable; a non-sqlTable argument throws ClassCastException.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_resetQueue extends SlotAccessor {
  public void invokeVoid(Object obj) { ((sqlTable)obj).resetQueue(); }
}
