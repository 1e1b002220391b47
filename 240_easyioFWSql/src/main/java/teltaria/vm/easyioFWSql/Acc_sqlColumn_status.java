/*
 * Returns the status object of an sqlColumn, casting to sqlColumn rather than sqlBase.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlColumn_status extends SlotAccessor {
  public Object getBuf(Object obj) { return ((sqlColumn)obj).status; }
}
