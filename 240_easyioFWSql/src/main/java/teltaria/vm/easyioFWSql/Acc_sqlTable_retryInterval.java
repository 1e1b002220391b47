/*
 * Slot accessor that reads and writes the int retryInterval field of a sqlTable passed as Object;
 * any other object makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_retryInterval extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final int getInt(Object o) {
    return ((sqlTable)o).retryInterval;
  }

  public final void setInt(Object o, int v) {
    ((sqlTable)o).retryInterval = v;
  }
}
