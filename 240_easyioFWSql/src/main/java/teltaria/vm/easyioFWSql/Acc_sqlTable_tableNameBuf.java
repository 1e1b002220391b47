/*
 * Slot accessor that returns the tableNameBuf field of a sqlTable as a plain Object through
 * getBuf; no setter is defined here.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlTable_tableNameBuf extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final Object getBuf(Object o) {
    return ((sqlTable)o).tableNameBuf;
  }
}
