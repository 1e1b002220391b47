/*
 * Forwards a void invocation to request() on the object cast to sqlRead.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_request extends SlotAccessor {
  public final void invokeVoid(Object obj) { ((sqlRead) obj).request(); }
}
