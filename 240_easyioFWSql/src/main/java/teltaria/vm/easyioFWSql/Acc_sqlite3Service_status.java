/*
 * Slot accessor that returns the status field of a sqlite3Service as a plain Object through
 * getBuf; no setter is defined here.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlite3Service_status extends SlotAccessor {
  //////////////////////////////////////////////////////////////////////////
  // Assess Methods
  //////////////////////////////////////////////////////////////////////////
  public final Object getBuf(Object o) {
    return ((sqlite3Service)o).status;
  }
}
