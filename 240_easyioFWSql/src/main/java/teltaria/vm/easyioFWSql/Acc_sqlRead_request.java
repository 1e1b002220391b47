/*
 * Calls request() on the given sqlRead and returns nothing to the caller.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_request extends SlotAccessor {
  public void invokeVoid(Object obj) { ((sqlRead)obj).request(); }
}
