/*
 * Returns the status object held by an sqlBase; the class defines no setter.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlBase_status extends SlotAccessor {
  public Object getBuf(Object obj) { return ((sqlBase)obj).status; }
}
